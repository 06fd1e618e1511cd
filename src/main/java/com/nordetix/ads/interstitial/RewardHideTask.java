/*
 * Runs on the UI thread after an incentivized ad hides and grants 50 coins unless rewardGiven is
 * set.
 */
package com.nordetix.ads.interstitial;

class RewardHideTask implements Runnable {
final RewardStatusListener listener;	
	RewardHideTask(RewardStatusListener listener){
		this.listener=listener;
	}
	@Override
	public void run() {
		if(!listener.manager.rewardGiven){
			listener.manager.rewardListener.onReward(50, 1);
		}
	}

}
