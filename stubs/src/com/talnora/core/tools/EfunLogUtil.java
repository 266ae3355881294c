/* Stand-in for the SDK core's log helper: writes to android.util.Log under the tag "efun". */
package com.talnora.core.tools;

import android.util.Log;

public class EfunLogUtil {
	public static void logI(String msg) {
		Log.i("efun", msg);
	}

	public static void logW(String msg) {
		Log.w("efun", msg);
	}
}
