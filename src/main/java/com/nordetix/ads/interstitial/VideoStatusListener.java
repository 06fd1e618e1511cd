/*
 * Handles Heyzap video ad events, mostly by logging them. When a video hides, unless it was a back
 * ad or no RewardListener is set, it posts a VideoRewardTask to the manager's activity, which
 * grants 50 coins on the UI thread. This mirrors RewardStatusListener's incentivized path. Clicks
 * log the adType last set by showBackAd.
 */
package com.nordetix.ads.interstitial;

import android.util.Log;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.VideoAd;

class VideoStatusListener implements  HeyzapAds.OnStatusListener{
final InterstitialManager manager;
	
	VideoStatusListener(InterstitialManager manager){
		this.manager=manager;
	}
	@Override
	public void onShow(String tag) {
		Log.e(manager.logTag, "HeyzapAds Video onShow "+tag);
	}

	@Override
	public void onClick(String tag) {
		Log.e(manager.logTag, "HeyzapAds Video onClick "+tag);
		// Only types 5 and 6 get a log line; other values pass through with nothing logged.
		switch (manager.adType) {
		case 5:
			Log.e(manager.logTag, "HeyzapAds mainr Reward onClick5");
			break;
		case 6:
			Log.e(manager.logTag, "HeyzapAds mainr Reward onClick6");
			break;
		}
	}
	
	@Override
	public void onHide(String tag) {
		Log.e(manager.logTag, "HeyzapAds Video onHide "+tag);
		// The rewardListener null check happens here, before posting, because VideoRewardTask
		// calls it without checking.
		if (!manager.isMyBackAd && manager.rewardListener != null) {
			// With no activity set, the reward task is never posted and no coins are granted.
			if (manager.activity != null) {
				manager.activity.runOnUiThread(new VideoRewardTask(this));
			}
			// coins 50
			Log.e(manager.logTag, "HeyzapAds mainr 2$$$$$$onVideoFinished  getcoins:50");
		}
		Log.e(manager.logTag,"HeyzapAds mainr 3$$$$$$onVideoFinished  getcoins:50");
	}

	@Override
	public void onFailedToShow(String tag) {
		Log.e(manager.logTag, "HeyzapAds Video onFailedToShow "+tag);
	}

	@Override
	public void onAvailable(String tag) {
		Log.e(manager.logTag, "HeyzapAds Video onAvailable "+tag);
		Log.e(manager.logTag, "HeyzapAds VideoAd.isAvailable() "+VideoAd.isAvailable());
	}

	@Override
	public void onFailedToFetch(String tag) {
		Log.e(manager.logTag, "HeyzapAds Video FailedToFetch "+tag);
	}

	@Override
	public void onAudioStarted() {
		Log.e(manager.logTag, "HeyzapAds Video onAudioStarted");
	}

	@Override
	public void onAudioFinished() {
		Log.e(manager.logTag, "HeyzapAds Video onAudioFinished");
	}

}
