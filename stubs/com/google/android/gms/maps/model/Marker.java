// Stand-in for Google Play services maps' Marker: a placed marker as its options gave it.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public boolean isDraggable() {
        return options.draggable;
    }
}
