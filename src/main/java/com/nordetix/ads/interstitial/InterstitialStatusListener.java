/*
 * Handles Heyzap interstitial status events for the manager. Hiding an ad grants 25 coins, as a
 * Smaato close does, unless it was a back ad, no RewardListener is set, or a reward was already
 * given. An available ad is displayed on the manager's activity when back ads are disabled and
 * homeAdShowing is false. Other events are logged or ignored.
 */
package com.nordetix.ads.interstitial;

import android.util.Log;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;
import com.nordetix.ads.AdConfig;

class InterstitialStatusListener implements HeyzapAds.OnStatusListener {
final InterstitialManager manager;
	
	InterstitialStatusListener(InterstitialManager m){
		this.manager=m;
	}
	
	@Override
	public void onShow(String tag) {
		Log.e(manager.logTag, "HeyzapAds Interstitial onShow "+tag);
	}

	@Override
	public void onClick(String tag) {
		
	}
	
	@Override
	public void onHide(String tag) {
	
		if (!manager.isMyBackAd && manager.rewardListener != null&&!manager.rewardGiven) {
			manager.rewardListener.onReward(25, 2);
		}
		
	}

	@Override
	public void onFailedToShow(String tag) {
		Log.e(manager.logTag, "HeyzapAds Interstitial onFailedToShow "+tag);
	}

	@Override
	public void onAvailable(String tag) {
		Log.e(manager.logTag, "///HeyzapAds InterstitialAd.isAvailable() "+InterstitialAd.isAvailable());
		if(!AdConfig.backAdEnabled&&!AdConfig.homeAdShowing){
			// Setting the flag before display stops later availability events from showing another
			// ad until other code clears it.
			AdConfig.homeAdShowing = true;
			Log.e(manager.logTag, "HeyzapAds home Interstitial Show "+tag);
			InterstitialAd.display(manager.activity);
		}
	}

	@Override
	public void onFailedToFetch(String tag) {
		Log.e(manager.logTag, "HeyzapAds Interstitial onFailedToFetch "+tag);
	}

	@Override
	public void onAudioStarted() {
		
	}

	@Override
	public void onAudioFinished() {
		
	}
}
