/*
 * Receives Smaato interstitial events for the single InterstitialManager and forwards each one to
 * the app's InterstitialCallback when one is set. It also uses the manager's shared fields to
 * decide whether to auto-show, reload or grant a reward. A ready ad is shown at once only if
 * showBackAd armed autoShow less than 5 seconds earlier. Showing or failing starts the next load
 * and stamps lastLoadTime, which showBackAd uses to throttle requests. Closing grants 25 coins
 * unless the ad was a back ad or a reward was already given.
 */
package com.nordetix.ads.interstitial;

import android.util.Log;

import com.smaato.soma.interstitial.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
final InterstitialManager manager;
	
	InterstitialListener(InterstitialManager manager){
		this.manager=manager;
	}
	
	@Override
	public void onReadyToShow() {
		// Example: a request at t=10000 with readiness at t=13000 gives 3000 < 5000, so the ad
		// shows; at t=16000 it would only be kept loaded. autoShow is cleared in both branches, so
		// one request shows at most once.
		if(manager.autoShow&&((System.currentTimeMillis()-manager.lastRequestTime)<5000l))
		{
			Log.e(manager.logTag, "smaato mainr interstitial onReadyToShow 自动show"+" autoShow"+manager.autoShow);
			manager.interstitial.show();
			manager.autoShow=false;
		}else{
			manager.autoShow=false;
			Log.e(manager.logTag, "smaato mainr interstitial onReadyToShow "+" 没自动show"+" autoShow"+manager.autoShow);
		}
		Log.e(manager.logTag, "smaato mainr interstitial onReadyToShow");
		if (manager.callback != null) {
			manager.callback.onReadyToShow();
		}
		Log.e(manager.logTag,"smaato mainr 000 RcAd InterstitialListener onInterstitialReadyToShow callback succeed");
	}
	@Override
	public void onWillShow() {
		Log.e(manager.logTag, "smaato mainr interstitial onWillShow");
		if (manager.callback != null) {
			manager.callback.onWillShow();
		}
		manager.autoShow=false;
		// Preloads the next ad as soon as this one shows, so a later showBackAd can find one
		// ready.
		manager.interstitial.asyncLoadNewBanner();
		Log.e(manager.logTag, "smaato mainr interstitial Load New");
		manager.lastLoadTime=System.currentTimeMillis();
	}
	
	@Override
	public void onWillOpenLandingPage() {
		if (manager.callback != null) {
			manager.callback.onWillOpenLandingPage();
		}
		Log.e(manager.logTag, "smaato mainr interstitial onWillOpenLandingPage");
	}

	@Override
	public void onWillClose() {
		if (manager.callback != null) {
			manager.callback.onWillClose();
		}
		Log.e(manager.logTag, "smaato mainr interstitial onWillClose");
		Log.e(manager.logTag, "smaato mainr onInterstitialShownisMyBackAd=" + manager.isMyBackAd);
		if (!manager.isMyBackAd && manager.rewardListener != null&&!manager.rewardGiven) {
			manager.rewardListener.onReward(25, 2);
		}
	}

	@Override
	public void onFailedToLoadAd() {
		if (manager.callback != null) {
			manager.callback.onFailedToLoadAd();
		}
		// A failure within 5 seconds of a show request keeps autoShow armed, so the reload below
		// can still be displayed when it arrives.
		if((System.currentTimeMillis()-manager.lastRequestTime)>5000)
		{
			manager.autoShow=false;
		}
		Log.e(manager.logTag, "smaato mainr interstitial onFailedToLoadAd");
		
		// Reloads only when nothing is ready, so a failure report never replaces an ad that is
		// already loaded.
		if(!manager.interstitial.isInterstitialReady()){
			manager.interstitial.asyncLoadNewBanner();
			manager.lastLoadTime=System.currentTimeMillis();
			Log.e(manager.logTag, "smaato mainr interstitial Load New");
		}else{
			Log.e(manager.logTag, "smaato mainr interstitial not Load New");
		}
	}
}
