// Stand-in for the Heyzap ad SDK's interstitial (an ad service, not rebuilt): keeps its listener;
// no ad is ever fetched, so none is available and a display fails to show.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {
    static HeyzapAds.OnStatusListener listener;

    public static void setOnStatusListener(HeyzapAds.OnStatusListener statusListener) {
        listener = statusListener;
    }

    public static boolean isAvailable() {
        return false;
    }

    public static void display(Activity activity) {
        if (listener != null) {
            listener.onFailedToShow("");
        }
    }
}
