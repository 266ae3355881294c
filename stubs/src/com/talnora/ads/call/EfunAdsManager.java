/* Stand-in for the ads module's store of the advertiser and partner names (Efun.db). */
package com.talnora.ads.call;

import android.content.Context;

import com.talnora.core.db.EfunDatabase;

public class EfunAdsManager {
	public static void setAdvertisersName(Context context, String advertisersName) {
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "ADS_ADVERTISERS_NAME", advertisersName);
	}

	public static void setPartnerName(Context context, String partnerName) {
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "ADS_PARTNER_NAME", partnerName);
	}
}
