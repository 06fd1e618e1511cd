// Stand-in for the Smaato ad SDK's interstitial (an ad service, not rebuilt): a load reports a ready
// ad to the listener on the main thread; show() of a ready ad reports will-show, then will-close.
package com.smaato.soma.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.AdSettings;
import com.smaato.soma.internal.requests.settings.UserSettings;

public class Interstitial {
    private final AdSettings adSettings = new AdSettings();
    private final UserSettings userSettings = new UserSettings();
    private InterstitialAdListener listener;
    private boolean ready;
    private int shownCount;

    public Interstitial(Activity activity) {
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setLocationUpdateEnabled(boolean enabled) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void asyncLoadNewBanner() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) {
                listener.onReadyToShow();
            }
        });
    }

    public boolean isInterstitialReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        shownCount++;
        // Close follows at once; the real ad reports it only when the user dismisses it.
        listener.onWillShow();
        listener.onWillClose();
    }

    /** How many ads were shown: what a user saw. */
    public int getShownCount() {
        return shownCount;
    }
}
