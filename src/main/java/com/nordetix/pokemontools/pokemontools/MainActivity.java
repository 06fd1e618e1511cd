/*
 * Hosts a two-tab screen that swaps between a list fragment and a nearby-map fragment, and wires
 * up an interstitial ad. onCreate builds both fragments and shows the list first, then registers
 * this activity as the ad callback. Tab clicks update the selected icons and call switchFragment.
 * onReadyToShow uses the shared AdConfig.homeAdShowing flag, which initAds clears, so an ad is
 * shown at most once until initAds runs again.
 */
package com.nordetix.pokemontools.pokemontools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.ads.AdConfig;
import com.nordetix.ads.callback.InterstitialCallback;
import com.nordetix.ads.interstitial.InterstitialManager;
import com.nordetix.poke.tools.R;
import com.nordetix.pokemontools.pokemontools.ui.NearbyMapFragment;
import com.nordetix.pokemontools.pokemontools.ui.PokemonListFragment;
import com.nordetix.pokemontools.pokemontools.utils.Analytics;
import com.nordetix.pokemontools.pokemontools.utils.permission.PermissionCheckActivity;

public class MainActivity extends PermissionCheckActivity  implements View.OnClickListener,InterstitialCallback {

    private NearbyMapFragment mapFragment;
    private PokemonListFragment listFragment;
    private FragmentManager fragmentManager;
    private ImageView pokemonIcon;
    private ImageView mapIcon;
    /**
     * Static, so it is shared across instances and outlives a single activity; initAds reassigns
     * it on each onCreate.
     */
    private static InterstitialManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        initAds();
    }

    private void initAds() {
        adManager = InterstitialManager.getInstance(this);
        // Clearing homeAdShowing here lets onReadyToShow display one ad for this activity
        // instance.
        AdConfig.homeAdShowing = false;
        AdConfig.backAdEnabled = false;
        Log.e("smaato","main RcAd.initCoins1");
        adManager.setCallback(this);
    }


    private void initViews() {
        fragmentManager = getSupportFragmentManager();
        pokemonIcon = (ImageView) findViewById(R.id.iv_pokemon_icon);
        // The list tab starts selected, matching the fragment that initViews shows first.
        pokemonIcon.setSelected(true);
        mapIcon = (ImageView) findViewById(R.id.iv_map_icon);
        findViewById(R.id.rl_pokemon).setOnClickListener(this);
        findViewById(R.id.rl_map).setOnClickListener(this);
        listFragment = new PokemonListFragment();
        mapFragment = new NearbyMapFragment();
        switchFragment(mapFragment, listFragment);
    }

    @Override
    protected void onResume() {
        // The fixed permission set is requested through the parent class on every resume, before
        // super.onResume.
        checkPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.GET_ACCOUNTS",
                "android.permission.READ_CALENDAR");
        super.onResume();
    }

    /**
     * Adds show to the container only the first time, so each fragment is added once and later
     * switches only toggle visibility, which keeps fragment state. On the first call, hide has not
     * been added yet.
     */
    public void switchFragment(Fragment hide, Fragment show) {
        if (!show.isAdded()) {
            fragmentManager.beginTransaction()
                    .hide(hide)
                    .add(R.id.id_content, show)
                    .show(show).commit();
        } else {
            fragmentManager.beginTransaction()
                    .hide(hide)
                    .show(show).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_pokemon:
                Analytics.ListNavigation.onPokemonTabClick(this);
                pokemonIcon.setSelected(true);
                mapIcon.setSelected(false);
                switchFragment(mapFragment, listFragment);

                break;
            case R.id.rl_map:
                Analytics.ListNavigation.onMapTabClick(this);
                pokemonIcon.setSelected(false);
                mapIcon.setSelected(true);
                switchFragment(listFragment, mapFragment);
                break;
            default:
                break;
        }
    }

    @Override
    public void onWillOpenLandingPage() {
    }

    @Override
    public void onWillClose() {
    }

    @Override
    public void onReadyToShow() {
        if (AdConfig.homeAdShowing) {//如果正在显示
            Log.e("smaato","222Main isHomeInterstitialShow=true;\u00b2\u00bb\u00b5\u00af\u00c8\u00ab\u00c6\u00c1 InterstitialListener onInterstitialReadyToShow callback succeed");
            return;
        }else{
             // The flag is set before showing, so further ready callbacks return early; nothing in
             // this class clears it except initAds.
             AdConfig.homeAdShowing = true;
            adManager.showBackAd(this,true,0);
            Log.e("smaato","111Main \u00b5\u00af\u00c8\u00ab\u00c6\u00c1 InterstitialListener onInterstitialReadyToShow callback succeed");
        }
    }

    @Override
    public void onWillShow() {
    }

    @Override
    public void onFailedToLoadAd() {

    }
}
