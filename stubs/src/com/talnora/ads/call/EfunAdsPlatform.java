/*
 * Stand-in for the ads module's S2S start: starts EfunS2SService, storing the app platform of
 * the params where EfunResConfiguration reads it. Also loads the listeners the manifest names.
 */
package com.talnora.ads.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.talnora.ads.bean.AdsHttpParams;
import com.talnora.core.db.EfunDatabase;

public class EfunAdsPlatform {
	public static void initEfunAdsS2S(Activity activity) {
		activity.startService(new Intent(activity, EfunS2SService.class));
	}

	public static void initEfunAdsS2S(Activity activity, AdsHttpParams params, boolean sendParams) {
		if (sendParams) {
			EfunDatabase.saveSimpleInfo(activity, "Efun.db", "ADS_APP_PLATFORM", params.getAppPlatform());
		}
		initEfunAdsS2S(activity);
	}

	/**
	 * @return a new instance of the class that the application's meta-data names under the key.
	 */
	static Object listener(Context context, String key) {
		try {
			String name = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(key);
			return Class.forName(name).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("no listener for " + key, e);
		}
	}
}
