/*
 * Owns one lazily created Smaato interstitial and registers listeners for it and for Heyzap
 * interstitial, video and incentivized ads. All of these listeners read and write this instance's
 * package-visible fields. The first getInstance call builds the instance, whose constructor
 * creates, loads and wires the interstitial. showBackAd then either shows a ready ad or arms
 * autoShow and requests a new one. The interstitial and activity are static, so every caller
 * shares them.
 */
package com.nordetix.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.heyzap.sdk.ads.VideoAd;
import com.nordetix.deviceid.DeviceInfo;
import com.nordetix.ads.callback.InterstitialCallback;
import com.nordetix.ads.callback.RewardListener;
import com.smaato.soma.internal.requests.settings.UserSettings;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;

import java.util.Timer;

public class InterstitialManager {
	
	static String logTag="smaato";				
	static Interstitial interstitial;
	public static Activity activity;
	/**
	 * Set by showBackAd; VideoStatusListener logs only the values 5 and 6 on click.
	 */
	int adType;
	boolean autoShow=false;
	/**
	 * Checked by every reward path; while true, no coins are granted.
	 */
	boolean rewardGiven =false;
	InterstitialCallback callback;
	/**
	 * While true, the Smaato close handler and the Heyzap hide handlers grant no coins.
	 */
	boolean isMyBackAd=false; 
	RewardListener rewardListener;
	private boolean pendingLoad = false;
	public static long lastEventTime=0l;
	/**
	 * Time of the last load request; showBackAd skips a new request within 8 seconds of it.
	 */
	public long lastLoadTime=0l;
	/**
	 * Time showBackAd last armed autoShow; InterstitialListener auto-shows a ready ad only within
	 * 5 seconds of this time.
	 */
	public long lastRequestTime=0l;
	private static InterstitialManager instance;
	private Timer autoLoadTimer =null;
	private Timer timeoutTimer = null;
	private boolean initialized = false;
	private InterstitialAdListener adListener ;
	
	/**
	 * The listener is built before init because init attaches it to the interstitial.
	 */
	private InterstitialManager(Activity activity) {
		adListener = new InterstitialListener(this);
		this.activity = activity;
		init();
	}
	
	/**
	 * Later calls return the existing instance, pointed at the activity of the newest call.
	 */
	public static InterstitialManager getInstance(Activity activity){
		if(instance==null){
			instance=new InterstitialManager(activity);
		}
		// Each call replaces the static activity, so Heyzap displays and UI-thread rewards go to
		// the newest caller.
		InterstitialManager.activity = activity;
		return instance;
	}
	
	/**
	 * Marks the ad as a back ad so no coins follow, then shows a ready ad. Otherwise it records
	 * the request time and sets autoShow, so InterstitialListener shows the ad if it arrives
	 * within 5 seconds. back is only logged.
	 */
	public void showBackAd(Activity a, boolean back,int type) {
		adType=type;
		if(instance!=null){
			instance.setMyBackAd(true);
		}
		if(interstitial!=null)
		{
			Log.e(logTag, "isBackAd"+back);
			Log.e(logTag, "isInterstitial:"+interstitial.isInterstitialReady());
			if (interstitial.isInterstitialReady()) {
				interstitial.show();
			} else {
				lastRequestTime = System.currentTimeMillis();
				autoShow = true;
				if (interstitial==null) {
					createInterstitial(a);
				}
				// Example: a last load at t=0 and a call at t=9000 gives 9000 > 8000, so a new
				// load starts; at t=5000 the pending load is left to finish.
				if ((System.currentTimeMillis() - lastLoadTime) > 8000l) {
					interstitial.asyncLoadNewBanner();
					lastLoadTime = System.currentTimeMillis();
					Log.e("smaato",
							"System.currentTimeMillis()-timeOut showBackInterstitial 8秒后重新请"
									+ (System.currentTimeMillis() - lastLoadTime));
				} else {
					Log.e("smaato",
							"System.currentTimeMillis()-timeOut showBackInterstitial 小于8秒不重新请"
									+ (System.currentTimeMillis() - lastLoadTime));
				}
			}
		}
	}
	
	public void setCallback(InterstitialCallback callback) {
		this.callback = callback;
	}
	
	/**
	 * Order matters: the interstitial must exist before it is loaded or given its listener. This
	 * runs only on the first getInstance call, so the static Heyzap listeners are registered once.
	 */
	private void init(){
		createInterstitial(activity);
		interstitial.asyncLoadNewBanner();
		lastLoadTime = System.currentTimeMillis();
		interstitial.setInterstitialAdListener(adListener);
		InterstitialAd.setOnStatusListener(new InterstitialStatusListener(this));
		VideoAd.setOnStatusListener(new VideoStatusListener(this));
		IncentivizedAd.setOnStatusListener(new RewardStatusListener(this));
		Log.e(logTag, "HeyzapAds mainr HeyzapAds 初始化,获取,设置监听...");
		HeyzapAds.setNetworkCallbackListener(new NetworkListener(this));
	}

	public void setMyBackAd(boolean b){
		this.isMyBackAd=b;
	}
	
	/**
	 * Does nothing once the static interstitial exists, so ad and targeting settings come from the
	 * first activity passed in.
	 */
	private void createInterstitial(Activity a){
		if(interstitial==null){
			interstitial = new Interstitial(a);
			// Please replace the Publisher ID by yours on the SMAATO UI!
			interstitial.getAdSettings().setPublisherId(1100024414);
			interstitial.getAdSettings().setAdspaceId(130168365);
			interstitial.setLocationUpdateEnabled(true);
			String mac=DeviceInfo.getMacAddress(a);
			// targeting gender and age are derived from the last hex digit of the MAC address
			if(mac!=null&&!mac.isEmpty())
			{
				Log.e(logTag, "88888888888888888888macAddress="+mac);
				// Example: a MAC ending in 'b' parses to 11, giving age 31 and, since 11 is odd,
				// MALE; ending in '4' gives age 24 and FEMALE. Ages span 20 to 35. A last
				// character that is not a hex digit makes parseInt throw NumberFormatException.
				String last=mac.substring(mac.length()-1);
				Log.e(logTag, "88888888888888888888last="+last);
				int digit=Integer.parseInt(last, 16);
				int age=digit+20;
				Log.e(logTag, "88888888888888888888gender="+digit);
				int parity=digit%2;
				Log.e(logTag, "88888888888888888888i="+parity);
				if(parity==1){
					interstitial.getUserSettings().setUserGender(UserSettings.Gender.MALE);
					interstitial.getUserSettings().setAge(age);
					Log.e(logTag, "MALE i="+parity);
				}else if(parity==0){
					interstitial.getUserSettings().setUserGender(UserSettings.Gender.FEMALE);
					interstitial.getUserSettings().setAge(age);
					Log.e(logTag, "FEMALE i="+parity);
				}
			}else{
				// Without a MAC address, targeting falls back to male, age 30.
				interstitial.getUserSettings().setUserGender(UserSettings.Gender.MALE);
				interstitial.getUserSettings().setAge(30);
			}
		}
	}
	
}
