/*
 * Copies a dragged marker's final coordinates into the submit screen's position, the value its
 * submit button sends. Only the end of a drag is acted on.
 */
package com.nordetix.pokemontools.pokemontools;

import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerDragListener implements GoogleMap.OnMarkerDragListener {
    final SubmitLocationActivity activity;

    MarkerDragListener(SubmitLocationActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Only the drop point is stored, so position matches where the marker visibly rests once
        // the drag ends.
        activity.position=marker.getPosition();
        Log.e("fuck",">>>>>>(latitude:" + marker.getPosition().latitude + ",longitude" + marker.getPosition().longitude + ")");
    }
}
