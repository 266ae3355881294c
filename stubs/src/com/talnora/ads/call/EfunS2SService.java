/*
 * Stand-in for the ads module's S2S service: drives the S2SListener that the manifest names.
 * The report to the ad server is only logged.
 */
package com.talnora.ads.call;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talnora.ads.callback.S2SListener;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;

public class EfunS2SService extends Service {
	private S2SListener listener;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		listener = (S2SListener) EfunAdsPlatform.listener(this, "efun_s2s_listener");
		if (EfunDatabase.getSimpleString(this, "Efun.db", "ADS_ONLY_ONCE").isEmpty()) {
			EfunDatabase.saveSimpleInfo(this, "Efun.db", "ADS_ONLY_ONCE", "done");
			listener.onlyOnceForADS(this, intent, startId);
		}
		listener.s2sRunEvery(this, intent, startId);
		EfunLogUtil.logI("s2s report: app platform " + EfunResConfiguration.getAppPlatform(this));
		listener.s2sResultRunOnlyOne(this);
		listener.s2sonStopServic(this, intent);
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		listener.s2sonDestroy(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
