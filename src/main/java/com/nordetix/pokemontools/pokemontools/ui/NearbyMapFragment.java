/*
 * Shows a map centred on the user with markers for nearby pokemon from the server. Location fixes
 * arrive through NearbyLocationListener, and the first one calls moveToLocation. That call and
 * onMapReady both lead to requestNearby, whichever runs once both the map and a location exist.
 * The answer returns in onCompleted, which recentres the camera and draws the markers. The
 * requested and loaded flags, guarded by lock, make the request and the drawing happen at most
 * once per fragment instance.
 */
package com.nordetix.pokemontools.pokemontools.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.SelectPokemonActivity;
import com.nordetix.pokemontools.pokemontools.adapter.PokemonInfoWindowAdapter;
import com.nordetix.pokemontools.pokemontools.api.PokemonApi;
import com.nordetix.pokemontools.pokemontools.api.impl.PokemonApiImpl;
import com.nordetix.pokemontools.pokemontools.bean.BaseNearbyPokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;
import com.nordetix.pokemontools.pokemontools.bean.Template;
import com.nordetix.pokemontools.pokemontools.utils.Analytics;
import com.nordetix.pokemontools.pokemontools.utils.LocationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyMapFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback,
        ResultCallback {
    /**
     * Package-visible so NearbyLocationListener can write it. It is null until the first fix, and
     * requestNearby dereferences it, so every caller checks it first.
     */
    Location lastLocation = null;
    private boolean loaded;
    private GoogleMap map;
    private ProgressBar progressBar;
    private LocationHelper locationHelper;
    private int densityDpi;
    private PokemonApi api;
    /**
     * Guards requested and loaded so that testing and setting each flag happens as one step.
     */
    private Object lock = new Object();
    /**
     * Set before the request is sent and never cleared in this class, so one fragment instance
     * sends at most one nearby request.
     */
    private boolean requested;

    LocationHelper.OnLocationListener locationListener = new NearbyLocationListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.nearby_map_fragment, container, false);
        view.findViewById(R.id.add_pokemon_fb).setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // Cached so that showMarkers can choose how to load icons.
        densityDpi = getResources().getDisplayMetrics().densityDpi;
        return view;
    }

    /**
     * Sends lat and lon from lastLocation, with fixed p_id, limit and distance values, and names
     * this fragment as the callback. lastLocation must be non-null.
     */
    private void requestNearby() {
        synchronized (lock) {
            if (!requested) {
                requested = true;
                try {
                    JSONObject data = new JSONObject();
                    data.put("lat", lastLocation.getLatitude());
                    data.put("lon", lastLocation.getLongitude());
                    data.put("p_id", 0);
                    data.put("limit", 50);
                    data.put("distance", 5);

                    api.fetchNearby(data.toString(), this);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }
    }

    /**
     * Runs from onCreate, so the listener is registered before onResume starts the helper.
     */
    private void initialize() {
        api = new PokemonApiImpl();
        locationHelper = LocationHelper.getInstance(getActivity());
        locationHelper.addListener(locationListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.add_pokemon_fb:
            Analytics.Click.addPokemonFromMap(getActivity());
            startActivity(new Intent(getActivity(), SelectPokemonActivity.class));
            break;

        default:
            break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first map delivered is configured.
        if (map == null) {
            // If a fix came before the map, moveToLocation returned early without requesting, so
            // the request starts here and onCompleted positions the camera.
            if (lastLocation != null) {
                requestNearby();
            }
            map = googleMap;
            map.setInfoWindowAdapter(new PokemonInfoWindowAdapter(getActivity()));
            // Either fine or coarse permission is enough to turn on the my-location layer.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
            }

        }

    }

    /**
     * Centres on lastLocation at zoom 15, animated when smooth is true, then requests nearby
     * pokemon. It does nothing while the map is null and shows the timeout toast when there is no
     * location yet.
     */
    void moveToLocation(boolean smooth) {
        if (map == null) {
            return;
        }
        if (lastLocation != null) {
            LatLng myLocation = new LatLng(lastLocation.getLatitude(),
                    lastLocation.getLongitude());
            if (smooth) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 15));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 15));
            }
            requestNearby();
        } else {
            showTimeoutToast();
        }
    }

    final void showTimeoutToast() {
        Toast.makeText(getActivity(), getResources().getString(R.string.connect_timeout_hint), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates run only while the fragment is resumed.
        locationHelper.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        locationHelper.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            // Removes the same listener instance that initialize registered, so the helper stops
            // calling back into this fragment.
            locationHelper.removeListener(locationListener);
        }
        if (map != null) {
            map.clear();
        }
    }

    /**
     * NearbyCallback forwards only stat 10000 results here. The camera snaps to the user at zoom
     * 15 without animation before the markers are drawn.
     */
    @Override
    public void onCompleted(Object result) {
        BaseNearbyPokemonInfo info = (BaseNearbyPokemonInfo) result;
        if (lastLocation != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(),
                    lastLocation.getLongitude()), 15));
            showMarkers(info);
        }
    }

    @Override
    public void onFailed() {
        // getResources throws IllegalStateException when a response arrives after the fragment was
        // detached; the catch keeps that from crashing.
        try {
            progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), getResources().getString(R.string.connect_timeout_hint), Toast.LENGTH_SHORT).show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one marker per returned location, titled with its name and with the sighting time as
     * snippet. Because of loaded, only the first result is drawn.
     */
    private synchronized void showMarkers(BaseNearbyPokemonInfo nearbyInfo) {
        synchronized (lock) {
            if (!loaded) {
                progressBar.setVisibility(View.INVISIBLE);
                loaded = true;
                Bitmap bm;
                List<BaseNearbyPokemonInfo.PokemonLocationBean> locations = nearbyInfo.getPokemonLocation();
                for (BaseNearbyPokemonInfo.PokemonLocationBean entity : locations) {
                    // Stays empty when the timestamp is missing or not numeric, which leaves a
                    // blank snippet.
                    String timeText = "";
                    try {
                        SimpleDateFormat sdf_tz = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        sdf_tz.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // im_created_at holds seconds, so it is multiplied by 1000 to get
                        // milliseconds. For example, 90 becomes 90000. The UTC string is then
                        // parsed back into a Date.
                        String data = sdf_tz.format(Long.parseLong(entity.getIm_created_at()) * 1000);
                        Date date = sdf_tz.parse(data);

                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "EEE, MMM d, yyyy - h:mm a");
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // The display format also uses UTC, so the time is not shown in the
                        // device's zone.
                        timeText = sdf.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    // low-density screens get the icon as a bitmap instead of a raw asset
                    if (densityDpi < DisplayMetrics.DENSITY_XHIGH) {
                        // Below DENSITY_XHIGH (320), for example mdpi 160 or hdpi 240, the icon
                        // goes through Template.getHalfSizeImageFromAssetsFile. From xhdpi up,
                        // fromAsset is used. The file name is built from p_id, so p_id 25 gives
                        // icons/poke25.png.
                        bm = Template.getHalfSizeImageFromAssetsFile(getActivity(),
                                "icons/poke" + entity.getP_id() + ".png");
                        map.addMarker(new MarkerOptions()
                                .position(
                                        new LatLng(Double.parseDouble(entity
                                                .getL_lat()), Double
                                                .parseDouble(entity
                                                        .getL_lon())))
                                .title(entity.getP_name())
                                .snippet(timeText)
                                .icon(BitmapDescriptorFactory
                                        .fromBitmap(bm)));
                    } else {
                        map.addMarker(new MarkerOptions()
                                .position(
                                        new LatLng(Double.parseDouble(entity
                                                .getL_lat()), Double
                                                .parseDouble(entity
                                                        .getL_lon())))
                                .title(entity.getP_name())
                                .snippet(timeText)
                                .icon(BitmapDescriptorFactory
                                        .fromAsset("icons/poke" + entity.getP_id()
                                        + ".png")
                                ));
                    }
                }
            }
        }
    }

}
