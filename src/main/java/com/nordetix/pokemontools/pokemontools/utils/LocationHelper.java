/*
 * Each getInstance call makes a fresh helper bound to the context's LocationManager. Callers add
 * listeners and then call start, which registers the helper itself for updates on the main looper,
 * and stop unregisters it. Fixes and failures are handed to a copy of the listener list, so a
 * listener may remove itself while it is being called.
 */
package com.nordetix.pokemontools.pokemontools.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the fixes of the platform LocationManager to its listeners between start and stop. Each
 * screen gets its own helper. With no usable provider, or no location permission, the listeners
 * are told the connection failed.
 */
public class LocationHelper implements LocationListener {
    private final LocationManager locationManager;
    private final List<OnLocationListener> listeners = new ArrayList<>();

    private LocationHelper(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationHelper getInstance(Context context) {
        return new LocationHelper(context);
    }

    public void addListener(OnLocationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        // Empty Criteria with enabledOnly true picks the best enabled provider; null means no
        // provider is enabled.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            connectionFailed();
            return;
        }
        try {
            // Asks for a fix at most about every 1000 ms, with no minimum distance, delivered on
            // the main thread's looper.
            locationManager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            connectionFailed();
        }
    }

    private void connectionFailed() {
        for (OnLocationListener listener : new ArrayList<>(listeners)) {
            // Each listener gets its own ConnectionResult built with no arguments, so it carries
            // no platform error code.
            listener.onConnectionFailed(new ConnectionResult());
        }
    }

    public void stop() {
        // Only the helper's registration is removed; listeners stay attached, so a later start
        // delivers to them again.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        for (OnLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }

    /**
     * Provider status, enable and disable events are ignored; no listener hears of them.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public interface OnLocationListener {
        void onLocationChanged(Location location);

        void onConnectionFailed(ConnectionResult result);
    }
}
