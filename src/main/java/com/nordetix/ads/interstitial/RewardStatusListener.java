/*
 * Handles Heyzap incentivized ad events, logging all of them. On hide, unless the ad was a back ad
 * or no RewardListener is set, it posts a RewardHideTask to the manager's activity so the 50-coin
 * reward runs on the UI thread.
 */
package com.nordetix.ads.interstitial;

import android.util.Log;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;

class RewardStatusListener implements HeyzapAds.OnStatusListener {
	final InterstitialManager manager;
	RewardStatusListener(InterstitialManager manager){
		this.manager=manager;
	}
	@Override
	public void onShow(String tag) {
		Log.e(manager.logTag, "HeyzapAds Reward onShow "+tag);
	}

	@Override
	public void onClick(String tag) {
		Log.e(manager.logTag, "HeyzapAds Reward onClick "+tag);
	}
	
	@Override
	public void onHide(String tag) {
		Log.e(manager.logTag, "HeyzapAds Reward onHide "+tag);
		// The rewardListener null check happens here, before posting, because RewardHideTask calls
		// it without checking.
		if (!manager.isMyBackAd && manager.rewardListener != null) {
			// Without an activity the reward is skipped, though the coin log lines still print.
			if (manager.activity != null) {
				manager.activity.runOnUiThread(new RewardHideTask(this));
			}
			// coins 50
			Log.e(manager.logTag, "HeyzapAds mainr 2$$$$$$onVideoFinished  getcoins:50");
		}
		Log.e(manager.logTag,"HeyzapAds mainr 3$$$$$$onVideoFinished  getcoins:50");
	}


	@Override
	public void onFailedToShow(String tag) {
		Log.e(manager.logTag, "HeyzapAds Reward onFailedToShow "+tag);
	}

	@Override
	public void onAvailable(String tag) {
		Log.e(manager.logTag, "HeyzapAds IncentivizedAd.isAvailable() "+IncentivizedAd.isAvailable());
	}

	@Override
	public void onFailedToFetch(String tag) {
		Log.e(manager.logTag, "HeyzapAds Reward onFailedToFetch "+tag);
	}

	@Override
	public void onAudioStarted() {
		Log.e(manager.logTag, "HeyzapAds R onAudioStarted()");
	}

	@Override
	public void onAudioFinished() {
		Log.e(manager.logTag, "HeyzapAds R onAudioFinished()");
	}

}
