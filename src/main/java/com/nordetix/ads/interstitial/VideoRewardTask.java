/*
 * UI-thread task posted when a Heyzap video hides; it grants 50 coins with valid 1 unless
 * rewardGiven is set.
 */
package com.nordetix.ads.interstitial;

class VideoRewardTask implements Runnable{
final VideoStatusListener listener;
	
	VideoRewardTask(VideoStatusListener listener){
		this.listener=listener;
	}
	@Override
	public void run() {
		if(!listener.manager.rewardGiven){
			listener.manager.rewardListener.onReward(50, 1);
		}
		
	}

}
