/* Stand-in for the ads module's install-referrer receiver: hands the broadcast to the GAListener. */
package com.talnora.ads.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnora.ads.callback.GAListener;

public class EfunReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		((GAListener) EfunAdsPlatform.listener(context, "efun_ga_listener")).GAonReceive(context, intent);
	}
}
