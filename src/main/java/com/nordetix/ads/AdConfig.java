/*
 * Process-wide mutable static flags; the Heyzap interstitial status listener reads backAdEnabled
 * and sets homeAdShowing.
 */
package com.nordetix.ads;

import java.util.Random;

public class AdConfig {
	
	public static int counter = 0;
	public static Random random = new Random();
	public static String label="";
	public static boolean homeAdShowing = true;
	public static boolean backAdEnabled = true;
	public static boolean debugEnabled = false;
}
