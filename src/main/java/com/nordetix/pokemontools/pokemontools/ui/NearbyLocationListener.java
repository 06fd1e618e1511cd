/*
 * Writes each location fix into the map fragment's lastLocation. Only the first fix also moves the
 * camera, which starts the nearby request. A connection failure shows the timeout toast.
 */
package com.nordetix.pokemontools.pokemontools.ui;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.nordetix.pokemontools.pokemontools.utils.LocationHelper;

class NearbyLocationListener implements LocationHelper.OnLocationListener {
    final NearbyMapFragment fragment;

    NearbyLocationListener(NearbyMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (fragment.lastLocation == null) {
            fragment.lastLocation = location;
            fragment.moveToLocation(true);
        } else {
            fragment.lastLocation = location;
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        fragment.showTimeoutToast();
    }
}
