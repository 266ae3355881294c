/*
 * Gives each ad network a static nested class whose methods forward straight to the matching
 * AdNetworks call, so callers pick the network by class name. Chartboost's three calls follow a
 * lifecycle: AdsTest expects start, then stop, and destroy only once the S2S service is destroyed.
 */
package com.talnora.os.ads;

import android.content.Context;

import adnetwork.AdNetworks;

/**
 * Reports to the four ad networks.
 */
public class AdvertUtil {
	public static class AdsFacebook {
		public static void facebook(Context context) {
			AdNetworks.Facebook.activateApp(context);
		}
	}

	public static class AdsAdwords {
		public static void Adwords(Context context) {
			AdNetworks.Adwords.reportInstall(context);
		}
	}

	public static class AdsAppflyer {
		public static void appFlyer(Context context) {
			AdNetworks.AppsFlyer.trackAppLaunch(context);
		}
	}

	public static class AdsChartboost {
		public static void init() {
			AdNetworks.Chartboost.onStart();
		}

		public static void stopService() {
			AdNetworks.Chartboost.onStop();
		}

		public static void destroy() {
			AdNetworks.Chartboost.onDestroy();
		}
	}
}
