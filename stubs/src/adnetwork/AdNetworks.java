/*
 * Stand-ins for the four ad networks' SDKs (Facebook app events, AdWords conversion, AppsFlyer
 * tracking, Chartboost): each records the call it got in CALLS; nothing is sent.
 */
package adnetwork;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdNetworks {
	public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

	public static class Facebook {
		public static void activateApp(Context context) {
			CALLS.add("facebook activateApp " + context.getPackageName());
		}
	}

	public static class Adwords {
		public static void reportInstall(Context context) {
			CALLS.add("adwords reportInstall " + context.getPackageName());
		}
	}

	public static class AppsFlyer {
		public static void trackAppLaunch(Context context) {
			CALLS.add("appsflyer trackAppLaunch " + context.getPackageName());
		}
	}

	public static class Chartboost {
		public static void onStart() {
			CALLS.add("chartboost start");
		}

		public static void onStop() {
			CALLS.add("chartboost stop");
		}

		public static void onDestroy() {
			CALLS.add("chartboost destroy");
		}
	}
}
