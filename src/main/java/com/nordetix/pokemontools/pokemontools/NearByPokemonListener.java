package com.nordetix.pokemontools.pokemontools;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.nordetix.pokemontools.pokemontools.utils.LocationHelper;

/**
 * Feeds location fixes into NearByPokemonActivity and turns a connection failure into the timeout
 * hint.
 */
class NearByPokemonListener implements LocationHelper.OnLocationListener {
    final NearByPokemonActivity activity;

    NearByPokemonListener(NearByPokemonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location l) {
        // Only the first fix moves the camera
        if (activity.location == null) {
            // The field is set before moveToLocation so that call sees a non-null location.
            activity.location = l;
            activity.moveToLocation(true);
        } else {
            activity.location = l;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        activity.showConnectTimeout();
    }
}
