/*
 * Robolectric tests for InterstitialManager: the home ad on the main screen, a back ad requested
 * before any ad is loaded, and ad targeting derived from the Wi-Fi MAC. InterstitialManager keeps
 * its instance, interstitial and activity in static fields. newProcess clears them before each
 * test, and targetingFor calls it again, so each case behaves like a fresh app start.
 */
package com.nordetix.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.nordetix.pokemontools.pokemontools.ApiStandIn;
import com.nordetix.pokemontools.pokemontools.MainActivity;
import com.smaato.soma.internal.requests.settings.UserSettings;
import com.smaato.soma.interstitial.Interstitial;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {

    @Before
    public void newProcess() throws Exception {
        // The field is reached by reflection, so its name must match the declaration; without the
        // reset, getInstance would return an earlier test's manager.
        Field instance = InterstitialManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        InterstitialManager.interstitial = null;
    }

    @Test
    public void mainScreenShowsHomeAdOnceAndLoadsTheNext() throws Exception {
        ApiStandIn.start();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the posted main-thread work so the ad's load and show callbacks finish before the
        // counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        Interstitial ad = InterstitialManager.interstitial;
        // On start, the ad has been shown once and the next one is already loaded.
        assertEquals(1, ad.getShownCount());
        assertTrue(ad.isInterstitialReady());

        // A further load while the same screen is still up must not show the ad again.
        ad.asyncLoadNewBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ad.getShownCount());

        // After the first screen is destroyed and a second one opened, the manager points at the
        // new activity, and the next loaded ad is shown, raising the count to 2.
        first.pause().stop().destroy();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(second, InterstitialManager.activity);
        ad.asyncLoadNewBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ad.getShownCount());
    }

    @Test
    public void backAdAskedForBeforeOneIsReadyShowsWhenItLoads() {
        InterstitialManager manager = InterstitialManager.getInstance(Robolectric.buildActivity(Activity.class).get());
        // The back ad is requested before any ad is ready; after idling lets the load finish, it
        // has been shown once.
        manager.showBackAd(InterstitialManager.activity, true, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, InterstitialManager.interstitial.getShownCount());
    }

    private UserSettings targetingFor(String mac) throws Exception {
        // Starts from a cleared manager so targeting is computed again from the MAC set here.
        newProcess();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(mac);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(info);
        // Creating the manager is what reads the Wi-Fi connection info, so the MAC has to be set
        // before this call.
        InterstitialManager.getInstance(Robolectric.buildActivity(Activity.class).get());
        return InterstitialManager.interstitial.getUserSettings();
    }

    @Test
    public void targetingComesFromTheLastHexDigitOfTheWifiMac() throws Exception {
        // A trailing hex b is odd and gives male, age 31; a trailing a is even and gives female,
        // age 30; with no MAC the targeting falls back to male, age 30.
        UserSettings odd = targetingFor("02:00:00:00:00:0b");
        assertEquals(UserSettings.Gender.MALE, odd.getUserGender());
        assertEquals(31, odd.getAge());
        UserSettings even = targetingFor("02:00:00:00:00:0a");
        assertEquals(UserSettings.Gender.FEMALE, even.getUserGender());
        assertEquals(30, even.getAge());
        UserSettings none = targetingFor(null);
        assertEquals(UserSettings.Gender.MALE, none.getUserGender());
        assertEquals(30, none.getAge());
    }
}
