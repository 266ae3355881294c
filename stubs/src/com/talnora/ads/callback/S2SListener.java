/* Stand-in for the ads module's S2S service listener, named in the manifest's meta-data. */
package com.talnora.ads.callback;

import android.content.Context;
import android.content.Intent;

public interface S2SListener {
	void onlyOnceForADS(Context context, Intent intent, int startId);

	void s2sResultRunOnlyOne(Context context);

	void s2sRunEvery(Context context, Intent intent, int startId);

	void s2sonStopServic(Context context, Intent intent);

	void s2sonDestroy(Context context);
}
