/*
 * Shows a map centred on the user's location with markers for sightings of one Pokemon nearby.
 * onCreate reads the Pokemon id from the intent and asks for the map asynchronously. onMapReady
 * and moveToLocation both need a non-null map and location before they centre the camera at zoom
 * 15 and call requestNearbyPokemon. The shared lock, together with requestSent and markersLoaded,
 * limits each instance to one request and one marker pass, however often the callbacks fire.
 * onFailed and a missing location show a timeout toast.
 */
package com.nordetix.pokemontools.pokemontools;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.adapter.PokemonInfoWindowAdapter;
import com.nordetix.pokemontools.pokemontools.api.PokemonApi;
import com.nordetix.pokemontools.pokemontools.api.impl.PokemonApiImpl;
import com.nordetix.pokemontools.pokemontools.bean.BaseNearbyPokemonInfo;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;
import com.nordetix.pokemontools.pokemontools.bean.Template;
import com.nordetix.pokemontools.pokemontools.utils.LocationHelper;
import com.nordetix.pokemontools.pokemontools.utils.permission.PermissionCheckActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class NearByPokemonActivity extends PermissionCheckActivity implements View.OnClickListener, OnMapReadyCallback,ResultCallback {
    private GoogleMap map;
    private PokemonApi nearbyRequest;
    private int pokemonId;
    private String pokemonName;
    private String searchTimes;
    /**
     * Package-private and null until assigned from outside the methods here. Every caller of
     * requestNearbyPokemon checks it for null first.
     */
    Location location = null;
    private ProgressBar loadingBar;
    private boolean requestSent;
    private boolean markersLoaded;
    private LocationHelper locationHelper;
    /**
     * Guards requestSent and markersLoaded across the request and marker code.
     */
    private Object lock = new Object();
    /**
     * Compared with DENSITY_XHIGH in addMarkers to pick the marker icon size.
     */
    private int densityDpi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_pokemon);
        nearbyRequest = new PokemonApiImpl();
        locationHelper = LocationHelper.getInstance(this);
        locationHelper.addListener(locationListener);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        loadingBar.setVisibility(View.VISIBLE);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        RelativeLayout rl= (RelativeLayout) findViewById(R.id.back);
        rl.setVisibility(View.VISIBLE);
        rl.setOnClickListener(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        densityDpi = dm.densityDpi ;
        // A missing "p_id" extra defaults to 0, which is then sent as the p_id of the request.
        pokemonId = getIntent().getIntExtra("p_id", 0);
        pokemonName = getIntent().getStringExtra("p_name");
        searchTimes = getIntent().getStringExtra("times");
    }

    @Override
    protected void onResume() {
        checkPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.GET_ACCOUNTS",
                "android.permission.READ_CALENDAR");
        super.onResume();
        // Location updates run only between onResume and onPause, starting after super.onResume.
        locationHelper.start();
    }


    @Override
    protected void onPause() {
        super.onPause();
        locationHelper.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in onCreate, so the helper no longer holds it once the
        // activity is destroyed.
        if(locationHelper!=null)locationHelper.removeListener(locationListener);
        if (map != null) {
            map.clear();
        }
    }

    /**
     * The field initialiser runs before onCreate, so the listener already exists when onCreate
     * registers it; it is handed this activity.
     */
    LocationHelper.OnLocationListener locationListener = new NearByPokemonListener(this);

    /**
     * Does nothing until onMapReady has stored the map. With a map but no location, it shows the
     * timeout toast instead of requesting. anim chooses an animated or an immediate camera move.
     */
    void moveToLocation(boolean anim) {
        if (map != null) {
            if (location != null) {
                LatLng tmp = new LatLng(location.getLatitude(), location.getLongitude());
                if (anim) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(tmp, 15));
                } else {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(tmp, 15));
                }
                requestNearbyPokemon();
            } else {
                showConnectTimeout();
            }
        }
    }

    void showConnectTimeout(){
        Toast.makeText(this,getResources().getString(R.string.connect_timeout_hint),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first map delivered is used; later calls leave the stored map untouched.
        if (map == null) {
            loadingBar.setVisibility(View.INVISIBLE);
            map = googleMap;
            map.setInfoWindowAdapter(new PokemonInfoWindowAdapter(this));
            // Either fine or coarse location permission enables the my-location layer. Without
            // both, nothing is centred and no request is sent from here.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
                if (location != null) {
                    LatLng tmp = new LatLng(location.getLatitude(), location.getLongitude());
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(tmp, 15));
                    requestNearbyPokemon();
                }
            }
        }
    }

    /**
     * markersLoaded is set before the loop, so a later response adds no markers even if the first
     * one held no entries.
     */
    private synchronized void addMarkers(BaseNearbyPokemonInfo nearbyPokemonInfo) {
        synchronized (lock) {
            if (!markersLoaded) {
                loadingBar.setVisibility(View.INVISIBLE);
                markersLoaded = true;
                for (BaseNearbyPokemonInfo.PokemonLocationBean pokemonLocationBean : nearbyPokemonInfo.getPokemonLocation()) {
                    /*
                    * add markers
                    * */
                    String labelText;
                    try {
                        // im_created_at is read as seconds since the epoch, multiplied by 1000 to
                        // get milliseconds, formatted and parsed back in UTC, then reformatted.
                        // For "0", the label is "Thu, Jan 1, 1970 - 12:00 AM" in an English
                        // locale.
                        SimpleDateFormat sdf_1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        sdf_1.setTimeZone(TimeZone.getTimeZone("UTC"));

                        Date date = sdf_1.parse(sdf_1.format(Long.parseLong(pokemonLocationBean.getIm_created_at())*1000));
                        SimpleDateFormat sdf_2 = new SimpleDateFormat("EEE, MMM d, yyyy - h:mm a");
                        sdf_2.setTimeZone(TimeZone.getTimeZone("UTC"));
                        labelText = sdf_2.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                        labelText = "";
                    }
                    // Below extra-high density, icons are loaded at half size; otherwise the asset
                    // is used directly. For p_id 25, the asset path is "icons/poke25.png".
                    if(densityDpi<DisplayMetrics.DENSITY_XHIGH){
                        Bitmap b =  Template.getHalfSizeImageFromAssetsFile(this,"icons/poke"+pokemonLocationBean.getP_id()+ ".png");
                        map.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(pokemonLocationBean.getL_lat()), Double.parseDouble(pokemonLocationBean.getL_lon())))
                                .title(pokemonLocationBean.getP_name())
                                .snippet(labelText)
                                .icon(BitmapDescriptorFactory.fromBitmap(b)));
                    }else {
                        map.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(pokemonLocationBean.getL_lat()), Double.parseDouble(pokemonLocationBean.getL_lon())))
                                .title(pokemonLocationBean.getP_name())
                                .snippet(labelText)
                                .icon(BitmapDescriptorFactory.fromAsset("icons/poke"+pokemonLocationBean.getP_id()+ ".png")));
                    }

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends at most one request per activity instance, with a limit of 50 and a distance of 5.
     * location must be non-null here, which moveToLocation and onMapReady ensure.
     */
    private void requestNearbyPokemon() {
        synchronized (lock) {
            if (!requestSent) {
                requestSent = true;
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("lat", location.getLatitude());
                    obj.put("lon", location.getLongitude());
                    obj.put("p_id", pokemonId);
                    obj.put("limit", 50);
                    obj.put("distance", 5);
                    nearbyRequest.fetchNearby(obj.toString(),this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onCompleted(Object o) {

        // The callback is expected to deliver a BaseNearbyPokemonInfo; any other type throws
        // ClassCastException here.
        BaseNearbyPokemonInfo nearbyPokemonInfo = (BaseNearbyPokemonInfo) o;
        // Without a location the response is dropped. map is non-null here because requests are
        // sent only after onMapReady stored it.
        if (location != null) {
            LatLng tmp = new LatLng(location.getLatitude(), location.getLongitude());
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(tmp, 15));
            addMarkers(nearbyPokemonInfo);
        }
    }

    @Override
    public void onFailed() {
        showConnectTimeout();
    }
}
