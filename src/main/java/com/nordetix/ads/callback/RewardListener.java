package com.nordetix.ads.callback;

/**
 * Receives coins granted after an ad closes.
 */
public interface RewardListener {

	/**
	 * 
	 *	reward content, value: 25 for interstitial award, 50 for video award 
	 * @param coinsToReward, coins amount
	 */
	void onReward(int coinsToReward, int valid);
}
