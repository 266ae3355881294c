/*
 * Lazily created singleton map from ad id to advertiser name; it stays empty until initAdsMap puts
 * "Google" -> "google".
 */
package com.talnora.os.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad id -> advertiser name, filled by initAdsMap().
 */
public class EfunADSID {
	private static EfunADSID adsId = null;
	private Map<String, String> adsmap = new HashMap<String, String>();

	private EfunADSID() {
	}

	public static EfunADSID getInstance() {
		if (adsId == null) {
			adsId = new EfunADSID();
		}
		return adsId;
	}

	/**
	 * Calling it again rewrites the same entry, leaving the map unchanged.
	 */
	public void initAdsMap() {
		adsmap.put(AdsMark.Google.toString(), "google");
	}

	public Map<String, String> getAdsmap() {
		return adsmap;
	}
}
