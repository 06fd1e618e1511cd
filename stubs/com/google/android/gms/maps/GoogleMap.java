// Stand-in for Google Play services maps' GoogleMap (a renderer): keeps its camera, markers and
// listeners so that a screen's map can be read, and a user's tap, drag or marker click played.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * Ignored here; Play services shows the location layer and throws SecurityException without
     * location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once here; the real map moves it over an animation.
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Play services' GoogleMap has no marker list getter; this one lets tests read the markers
     * added.
     */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    /** A user's tap on the map at point. */
    public void tap(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** A user's drag of a draggable marker to point. */
    public void drag(Marker marker, LatLng point) {
        if (!marker.isDraggable() || markerDragListener == null) {
            return;
        }
        markerDragListener.onMarkerDragStart(marker);
        marker.setPosition(point);
        markerDragListener.onMarkerDrag(marker);
        markerDragListener.onMarkerDragEnd(marker);
    }

    /** A user's click on a marker: returns the info window it opens, or null. */
    public View click(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return null;
        }
        if (infoWindowAdapter == null) {
            return null;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        return window != null ? window : infoWindowAdapter.getInfoContents(marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }
}
