// Stand-in for the Heyzap ad SDK's rewarded ad (an ad service, not rebuilt): keeps its listener; no
// rewarded ad is ever available.
package com.heyzap.sdk.ads;

public class IncentivizedAd {
    static HeyzapAds.OnStatusListener listener;

    public static void setOnStatusListener(HeyzapAds.OnStatusListener statusListener) {
        listener = statusListener;
    }

    public static boolean isAvailable() {
        return false;
    }
}
