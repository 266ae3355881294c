/* Stand-in for the SDK core's resource helper: looks resources up by name in the app's package. */
package com.talnora.core.tools;

import android.content.Context;

public class EfunResourceUtil {
	public static String findStringByName(Context context, String name) {
		return context.getString(findStringIdByName(context, name));
	}

	public static int findStringIdByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}

	public static int findViewIdByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
