/*
 * Checks with Robolectric how SplashActivity opens MainActivity, using the boolean "is_init" in
 * the private preferences file "splash_perf". On a first launch the test advances the main looper
 * by hand. Nothing may start after 999 ms, and MainActivity must start after one more millisecond,
 * with the splash finishing and the flag stored. Once the flag is already true, MainActivity must
 * start during create with no waiting.
 */
package com.nordetix.pokemontools.pokemontools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchWaitsOneSecondThenStoresInitAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(splash.getSharedPreferences("splash_perf", Context.MODE_PRIVATE).getBoolean("is_init", false));
    }

    @Test
    public void laterLaunchOpensMainAtOnce() {
        RuntimeEnvironment.getApplication().getSharedPreferences("splash_perf", Context.MODE_PRIVATE)
                .edit().putBoolean("is_init", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // The looper is never idled here, so this start must come from create itself and not from
        // a posted task.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
