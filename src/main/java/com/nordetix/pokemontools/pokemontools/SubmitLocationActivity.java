/*
 * Lets the user place a marker for one Pokémon on a Google map and submit its coordinates. The
 * name and id arrive in the launching intent. Location fixes arrive through
 * SubmitLocationListener, and the first fix, together with map readiness, places a single marker
 * at the current spot. Map taps and marker drags then update position, and the submit button posts
 * lat, lon and p_id as JSON while SubmitResultCallback reports the outcome. The progress bar also
 * serves as a busy flag, and submit clicks are ignored while it is visible.
 */
package com.nordetix.pokemontools.pokemontools;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.adapter.PokemonInfoWindowAdapter;
import com.nordetix.pokemontools.pokemontools.api.PokemonApi;
import com.nordetix.pokemontools.pokemontools.api.impl.PokemonApiImpl;
import com.nordetix.pokemontools.pokemontools.bean.ResultCallback;
import com.nordetix.pokemontools.pokemontools.bean.Template;
import com.nordetix.pokemontools.pokemontools.utils.LocationHelper;
import com.nordetix.pokemontools.pokemontools.utils.permission.PermissionCheckActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitLocationActivity extends PermissionCheckActivity implements  View.OnClickListener ,GoogleMap.OnMapClickListener,OnMapReadyCallback{
    private String pokemonName;
    private int pokemonId;
    ProgressBar progressBar;
    /**
     * Stays null until the first fix, and SubmitLocationListener relies on that null to recognise
     * the first fix.
     */
    Location location=null;
    private GoogleMap map;
    /**
     * This is the coordinate that gets submitted. It stays null until addMarker runs, which blocks
     * submission until a marker exists.
     */
    LatLng position;
    private Marker marker;
    private LocationHelper locationHelper;
    private PokemonApi api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_pokemon);
        pokemonName=getIntent().getStringExtra("pokename");
        // A missing pid defaults to 0, which then names icons/poke0.png for the marker.
        pokemonId=getIntent().getIntExtra("pid",0);

        api=new PokemonApiImpl();
        locationHelper = LocationHelper.getInstance(this);
        locationHelper.addListener(locationListener);
        progressBar=(ProgressBar)findViewById(R.id.pb_loading);
        // Visible until onMapReady hides it, and while visible onClick refuses to submit.
        progressBar.setVisibility(View.VISIBLE);
        SupportMapFragment fragment=(SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(this);
        findViewById(R.id.submit).setOnClickListener(this);
        RelativeLayout back=(RelativeLayout)findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        // Permissions are checked on every resume, before location updates are started.
        checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.READ_CALENDAR);
        super.onResume();
        locationHelper.start();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop while paused, but the listener stays registered until onDestroy.
        locationHelper.stop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationHelper!=null)
            locationHelper.removeListener(locationListener);
        if (map!=null){
            map.clear();
        }
    }
    /**
     * Runs on the first fix. If the map is not ready yet it does nothing, and onMapReady places
     * the marker instead. The else belongs to the inner if, so the timeout hint appears only when
     * the map exists but location is null.
     */
    void focusOnLocation(boolean animate){
        if (map!=null)
        if (location!=null){
            LatLng latLng=new LatLng(location.getLatitude()
            ,location.getLongitude());
            if (animate)
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,15));
            else
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            // addMarker is reached from here or from onMapReady, whichever has both the map and a
            // fix first.
            addMarker();
        }else{
            showConnectTimeoutHint();
        }
    }
    void showConnectTimeoutHint(){
        Toast.makeText(this, getResources().getString(R.string.connect_timeout_hint), Toast.LENGTH_SHORT).show();
    }
    LocationHelper.OnLocationListener locationListener=new SubmitLocationListener(this);
    @Override
    public void onMapClick(LatLng point) {
        Log.e("fuck","tapped, point=" + point);
        // Taps are ignored until the marker exists, so they cannot set position before addMarker
        // has run.
        if(marker!=null){
            position=point;
            marker.setPosition(point);
        }
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The guard keeps a repeated callback from registering the listeners again.
        if (map==null){
            progressBar.setVisibility(View.INVISIBLE);
            map=googleMap;
            map.setInfoWindowAdapter(new PokemonInfoWindowAdapter(this));
            map.setOnMapClickListener(this);
            map.setOnMarkerClickListener(new MarkerClickListener(this));
            map.setOnMarkerDragListener(new MarkerDragListener(this));
            // The my-location layer needs either fine or coarse permission. Without both, no
            // marker is placed here, though focusOnLocation can still add one later.
            if(ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED||
                    ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED){
                map.setMyLocationEnabled(true);
                // If a fix came before the map was ready, the camera jumps there without animation
                // and the marker is placed now.
                if (location!=null){
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(location.getLatitude()
                                    ,location.getLongitude()), 15));
                    addMarker();
                }
            }
        }
    }
    /**
     * This makes addMarker run once: whichever of onMapReady and focusOnLocation calls first
     * creates the marker, and later calls do nothing.
     */
    private boolean markerAdded;
    private Object lock=new Object();
    private synchronized void addMarker(){
        synchronized (lock) {
        if (!markerAdded){
            markerAdded=true;
            // Both callers check that map and location are non-null before calling, and this line
            // depends on it.
            position=new LatLng(location.getLatitude(),location.getLongitude());
            String text;
            try {
                // The snippet shows the current weekday, month, day, year and 12-hour time in UTC.
                // Any formatting exception leaves the snippet empty.
                SimpleDateFormat formatter=new SimpleDateFormat("EEE, MMM d, yyyy - h:mm a");
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                text=formatter.format(new Date());
            } catch (Exception e) {
                e.printStackTrace();
                text="";
            }
            // Below xhdpi the asset icon is loaded as a bitmap first
            if(getResources().getDisplayMetrics().densityDpi<DisplayMetrics.DENSITY_XHIGH) {
                Bitmap bitmap=Template.getHalfSizeImageFromAssetsFile(this
                            , "icons/poke" + pokemonId + ".png");
                marker=map.addMarker(new MarkerOptions().position(position).draggable(true).title(pokemonName).snippet(text).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
            }else{
                marker=map.addMarker(new MarkerOptions().position(position).draggable(true).title(pokemonName).snippet(text).icon(BitmapDescriptorFactory.fromAsset("icons/poke" + pokemonId + ".png")));
            }
        }
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.submit){
            // A visible bar means a request is still pending, so repeated taps send no duplicates,
            // and a null position means no marker has been placed yet.
            if (progressBar.getVisibility()!=View.VISIBLE&&position!=null) {
                progressBar.setVisibility(View.VISIBLE);
                try {
                    JSONObject params=new JSONObject();
                    params.put("lat",position.latitude);
                    params.put("lon",position.longitude);
                    params.put("p_id",pokemonId);
                    // The body has the form {"lat":…,"lon":…,"p_id":…}, and submitCallback hides
                    // the bar again when the call completes or fails.
                    api.postResult(params.toString(), submitCallback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (v.getId()==R.id.back) {
            finish();
        }
    }
    ResultCallback submitCallback=new SubmitResultCallback(this);

}
