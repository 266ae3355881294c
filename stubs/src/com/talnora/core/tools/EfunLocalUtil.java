/* Stand-in for the SDK core's device helper: the Wi-Fi MAC address from WifiManager. */
package com.talnora.core.tools;

import android.content.Context;
import android.net.wifi.WifiManager;

public class EfunLocalUtil {
	public static String getLocalMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}
}
