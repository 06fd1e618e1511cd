/*
 * Resolves the launcher activity from the package's launch intent and builds it, advances the main
 * looper clock by one second so its delayed work runs, then builds the activity it started from
 * the captured intent. After the loading view stops being visible, it walks the content view tree
 * and prints what is shown.
 */
package com.nordetix.pokemontools.pokemontools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.poke.tools.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, in Robolectric: the API stand-in, then the launcher activity through to the
 * main screen, which it prints. Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric only records started activities, so the next screen is taken from the
        // splash's shadow and built by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        View loading = main.findViewById(R.id.pb_loading);
        // Waits, within waitFor's limit, until pb_loading is either gone or invisible.
        ApiStandIn.waitFor(() -> loading.getVisibility() != View.VISIBLE);
        print(main.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * Depth-first walk in child order that skips any view not shown, along with its subtree. A
     * TextView with text prints that text on its own line, and an empty one prints nothing. A
     * selected ImageView prints "[selected] " with no newline, so the tag comes before the next
     * printed text.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView && view.isSelected()) {
            System.out.print("[selected] ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
