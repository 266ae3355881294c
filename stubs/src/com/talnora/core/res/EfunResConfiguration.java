/*
 * Stand-in for the SDK core's configuration: the game code is the app's efunGameCode string, the
 * app platform the one the S2S start stored.
 */
package com.talnora.core.res;

import android.content.Context;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;

public class EfunResConfiguration {
	public static String getGameCode(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunGameCode");
	}

	public static String getAppPlatform(Context context) {
		return EfunDatabase.getSimpleString(context, "Efun.db", "ADS_APP_PLATFORM");
	}
}
