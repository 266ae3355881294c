/* Stand-in for the SDK core's key-value store: SharedPreferences named by the file. */
package com.talnora.core.db;

import android.content.Context;

public class EfunDatabase {
	public static String getSimpleString(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void saveSimpleInfo(Context context, String file, String key, String value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
