/*
 * Logs the install referrer from a received intent, but only when the configured ads id equals the
 * Google mark; any other ads id makes the callback do nothing.
 */
package com.talnora.os.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talnora.ads.callback.GAListener;
import com.talnora.os.util.AdsMark;
import com.talnora.os.util.EfunAdsUtil;

public class GAAdvert implements GAListener{
	private static final String TAG  = "efun";
	
	@Override
	public void GAonReceive(Context context, Intent intent) {

		String adsid= EfunAdsUtil.getInstance().getAdsid();
		if ((AdsMark.Google.toString()).equals(adsid)) {
				if (intent == null || intent.getAction() == null) {
				} else {
					String referrer = intent.getStringExtra("referrer");
					if(referrer == null) {
						Log.d(TAG, "referrer is null");
					} else {
						Log.d(TAG, "referrer = " + referrer);
					}
				}
		}
	}

}
