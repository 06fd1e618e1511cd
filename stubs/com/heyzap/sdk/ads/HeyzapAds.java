// Stand-in for the Heyzap ad SDK (an ad service, not rebuilt): its listener types, and the network
// listener it is given, kept.
package com.heyzap.sdk.ads;

public class HeyzapAds {
    static NetworkCallbackListener networkCallbackListener;

    public static void setNetworkCallbackListener(NetworkCallbackListener listener) {
        networkCallbackListener = listener;
    }

    public interface OnStatusListener {
        void onShow(String tag);

        void onClick(String tag);

        void onHide(String tag);

        void onFailedToShow(String tag);

        void onAvailable(String tag);

        void onFailedToFetch(String tag);

        void onAudioStarted();

        void onAudioFinished();
    }

    public interface NetworkCallbackListener {
        void onNetworkCallback(String network, String callback);
    }
}
