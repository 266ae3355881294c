/*
 * Lazily created singleton holding the current ad id, which starts as "Google"; PaymentTest shows
 * that the id chosen here selects payFrom and the wallet page.
 */
package com.talnora.os.util;

/**
 * Holds this build's ad id: the Google mark unless the game sets another.
 */
public class EfunAdsUtil {
	private static EfunAdsUtil adsUtil = null;
	private String adsid = AdsMark.Google.toString();

	private EfunAdsUtil() {
	}

	public static EfunAdsUtil getInstance() {
		if (adsUtil == null) {
			adsUtil = new EfunAdsUtil();
		}
		return adsUtil;
	}

	public String getAdsid() {
		return adsid;
	}

	public void setAdsid(String adsid) {
		this.adsid = adsid;
	}
}
