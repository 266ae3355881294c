/*
 * Handles ad-service lifecycle callbacks. Most of them first check whether the stored ads id
 * equals the Google mark, and only then call the bundled ad SDK helpers: Facebook and AdWords on
 * the run-once callback, AppsFlyer and Chartboost on every run, and Chartboost stop and destroy on
 * the matching callbacks. s2sRunEvery also does work for every ads id: it requests the dynamic URL
 * set, then starts push with the login URLs it reads back. The two URL fields carry values from
 * that read into the push setup and across calls on the same instance.
 */
package com.talnora.os.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talnora.ads.callback.S2SListener;
import com.talnora.core.beans.UrlBean;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.os.util.AdsMark;
import com.talnora.os.util.EfunAdsUtil;
import com.talnora.pushnotification.task.EfunPushManager;

public class S2SAdvert implements S2SListener{
	
	private static final String TAG  = "efun";
	private String preferredUrl;// 推送url
	private String sparedUrl;// 备用的推送url
	
	@Override
	public void onlyOnceForADS(Context context, Intent intent, int startId) {
				
	}

	@Override
	public void s2sResultRunOnlyOne(Context context) {
		String adsid= EfunAdsUtil.getInstance().getAdsid();
		if ((AdsMark.Google.toString()).equals(adsid)) {
		Log.i(TAG,"=================s2sRunOnlyOne===============");
		AdvertUtil.AdsFacebook.facebook(context);
		AdvertUtil.AdsAdwords.Adwords(context);
		}

	}

	@Override
	public void s2sRunEvery(Context context, Intent intent, int startId) {
		String adsid= EfunAdsUtil.getInstance().getAdsid();
		if ((AdsMark.Google.toString()).equals(adsid)) {
		Log.i(TAG,"==================s2sRunEvery=================");
		AdvertUtil.AdsAppflyer.appFlyer(context);
		AdvertUtil.AdsChartboost.init();

		}
		// This request is made for every ads id, not only Google. The callback only warns on a
		// null result and does not use the response otherwise, since the push URLs below are read
		// separately through getUrlBean.
		EfunDynamicUrl.initDynamicUrl(context, EfunResConfiguration.getGameCode(context), "https://sdk-download.example", "https://sdk-download-sea.example", new EfunCommandCallBack() {
			
			@Override
			public void cmdCallBack(EfunCommand cmd) {
				EfunDynamicUrlCmd urlCmd = (EfunDynamicUrlCmd) cmd;
				UrlBean urlbean = urlCmd.getResult();
				if (urlbean == null) {
					EfunLogUtil.logW("urlbean is null in response");
					return ;
				}
			}
		});
		
		UrlBean urlBean = EfunDynamicUrl.getUrlBean(context);
		// When no URL bean is stored, both fields keep what an earlier call on this instance set,
		// or stay null on a first call, and those values still go to the push manager.
		if (urlBean != null) {
			preferredUrl = urlBean.getEfunLoginPreferredUrl();
			sparedUrl = urlBean.getEfunLoginSpareUrl();
		}
		// The chained setters apply game code, both URLs, push config, platform and icon in that
		// order before startPush runs.
		EfunPushManager.getInstance().setGameCode(context, EfunResConfiguration.getGameCode(context)).setPreUrl(context, preferredUrl).setSpareUrl(context, sparedUrl)
		.setPushConfig(context, "push.example", "")
		.setAppPlatform(context, EfunResConfiguration.getAppPlatform(context))
		.setNotifitionIcon(context, "efun_push_icon").startPush(context);
	}
	

	@Override
	public void s2sonStopServic(Context context,Intent intent) {

		String adsid= EfunAdsUtil.getInstance().getAdsid();
		if ((AdsMark.Google.toString()).equals(adsid)) {
		Log.i(TAG, "s2sonStopServic");
		AdvertUtil.AdsChartboost.stopService();
		}

	}

	@Override
	public void s2sonDestroy(Context context) {

		String adsid= EfunAdsUtil.getInstance().getAdsid();
		if ((AdsMark.Google.toString()).equals(adsid)) {
		Log.i(TAG, "======================s2sonDestroy===================");
		AdvertUtil.AdsChartboost.destroy();
		}

	}

}
