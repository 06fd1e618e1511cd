// Stand-in for the Heyzap ad SDK's video ad (an ad service, not rebuilt): keeps its listener; no
// video is ever available.
package com.heyzap.sdk.ads;

public class VideoAd {
    static HeyzapAds.OnStatusListener listener;

    public static void setOnStatusListener(HeyzapAds.OnStatusListener statusListener) {
        listener = statusListener;
    }

    public static boolean isAvailable() {
        return false;
    }
}
