/*
 * Feeds LocationHelper fixes into the submit screen. The first fix, recognised by a null location,
 * triggers an animated camera move and marker placement, and later fixes only replace the field.
 * Connection failures show the timeout hint.
 */
package com.nordetix.pokemontools.pokemontools;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.nordetix.pokemontools.pokemontools.utils.LocationHelper;

class SubmitLocationListener implements LocationHelper.OnLocationListener {
    final SubmitLocationActivity activity;

    SubmitLocationListener(SubmitLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location l) {
        // Only the first fix moves the camera
        if (activity.location == null) {
            // Assigned before focusOnLocation because that method reads location and shows the
            // hint when it is null.
            activity.location = l;
            activity.focusOnLocation(true);
        } else {
            activity.location = l;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        activity.showConnectTimeoutHint();
    }
}
