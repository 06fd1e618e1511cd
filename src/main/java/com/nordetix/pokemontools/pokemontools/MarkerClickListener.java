/*
 * Handles marker taps on the submit map; it keeps a reference to the submit screen but acts on
 * nothing itself.
 */
package com.nordetix.pokemontools.pokemontools;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final SubmitLocationActivity activity;

    MarkerClickListener(SubmitLocationActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the tap to the map's default handling, which centres on the
        // marker and opens its info window.
        return false;
    }
}
