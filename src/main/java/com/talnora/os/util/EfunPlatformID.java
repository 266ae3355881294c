/*
 * Lazily created singleton map from ad id to app platform; it stays empty until initPlatformMap
 * puts "Google" -> "gp".
 */
package com.talnora.os.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad id -> app platform, filled by initPlatformMap().
 */
public class EfunPlatformID {
	private static EfunPlatformID platformId = null;
	private Map<String, String> platformmap = new HashMap<String, String>();

	private EfunPlatformID() {
	}

	public static EfunPlatformID getInstance() {
		if (platformId == null) {
			platformId = new EfunPlatformID();
		}
		return platformId;
	}

	public void initPlatformMap() {
		platformmap.put(AdsMark.Google.toString(), "gp");
	}

	/**
	 * Returns the live map, so callers can add ids; AdsTest adds "other" -> "op" this way.
	 */
	public Map<String, String> getPlatformmap() {
		return platformmap;
	}
}
