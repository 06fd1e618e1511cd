/*
 * Lets the app observe Smaato interstitial lifecycle events relayed by InterstitialListener.
 */
package com.nordetix.ads.callback;

public interface InterstitialCallback {
	
	void onReadyToShow();
	
	void onWillShow();
	
	void onWillClose();
	
	void onFailedToLoadAd();
	
	void onWillOpenLandingPage();
}
