package com.talnora.os.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad id -> app platform, filled by getIntancePlatform().
 */
public class EfunPlatformID {
	private static EfunPlatformID platformId = null;
	private Map<String, String> platformmap = new HashMap<String, String>();

	private EfunPlatformID() {
	}

	public static EfunPlatformID getIntance() {
		if (platformId == null) {
			platformId = new EfunPlatformID();
		}
		return platformId;
	}

	public void getIntancePlatform() {
		platformmap.put(AdsMark.Google.toString(), "gp");
	}

	public Map<String, String> getPlatformmap() {
		return platformmap;
	}
}
