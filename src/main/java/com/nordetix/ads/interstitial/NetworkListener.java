/*
 * Logs each Heyzap network callback with its network name and event, and changes no manager state.
 */
package com.nordetix.ads.interstitial;

import android.util.Log;

import com.heyzap.sdk.ads.HeyzapAds;

class NetworkListener implements HeyzapAds.NetworkCallbackListener {
final InterstitialManager manager;
	
	NetworkListener(InterstitialManager manager){
		this.manager=manager;
	}
	@Override
	public void onNetworkCallback(String network, String callback) {
		Log.e(manager.logTag, "HeyzapAds mainr network=" + network + "......."
				+ "event=" + callback);
	}
}
