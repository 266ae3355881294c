/*
 * Robolectric tests of the ad start-up. Each test sets an ad id, calls EfunPlatform.efunAds and
 * then runs by hand the S2S service that call starts. The tests check which ad networks were
 * called, what the push manager was started with and which names a later login request sends. A
 * third test hands the install-referrer broadcast to the manifest's receiver itself.
 */
package com.talnora.os.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.talnora.ads.call.EfunS2SService;
import com.talnora.os.R;
import com.talnora.os.control.SdkManager;
import com.talnora.os.entrance.EfunPlatform;
import com.talnora.os.listeners.SdkListener;
import com.talnora.os.util.AdsMark;
import com.talnora.os.util.EfunAdsUtil;
import com.talnora.os.util.EfunPlatformID;
import com.talnora.platform.login.comm.execute.EfunLoginServer;
import com.talnora.pushnotification.task.EfunPushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Map;

import adnetwork.AdNetworks;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private static final String LOGIN_URL = "https://sdk-download.example/talnoragame/login/";
	private Activity game;

	@Before
	public void setUp() {
		// CALLS is static, so it is cleared before each test to hold only that test's calls.
		game = Robolectric.buildActivity(Activity.class).setup().get();
		AdNetworks.CALLS.clear();
	}

	/** The game's efunAds, then one run of the S2S service it starts. */
	private ServiceController<EfunS2SService> efunAds(String adsid) {
		EfunAdsUtil.getInstance().setAdsid(adsid);
		EfunPlatform.getInstance().efunAds(game);
		// Robolectric only records startService; the recorded intent is used to create the service
		// and run one start command.
		Intent start = shadowOf(game).getNextStartedService();
		return Robolectric.buildService(EfunS2SService.class, start).create().startCommand(0, 1);
	}

	@Test
	public void theGoogleAdIdReportsToEveryNetworkAndStartsPush() {
		ServiceController<EfunS2SService> s2s = efunAds(AdsMark.Google.toString());
		// For the Google id the order is fixed: AppsFlyer, Chartboost start, Facebook, AdWords,
		// then Chartboost stop.
		assertEquals(Arrays.asList("appsflyer trackAppLaunch com.talnora.os", "chartboost start",
				"facebook activateApp com.talnora.os", "adwords reportInstall com.talnora.os", "chartboost stop"),
				AdNetworks.CALLS);
		Map<String, String> push = EfunPushManager.getInstance().getStarted();
		assertEquals("talnoragame", push.get("gameCode"));
		assertEquals(LOGIN_URL, push.get("preUrl"));
		assertEquals(String.valueOf(R.drawable.efun_push_icon), push.get("icon"));
		// Destroying the service adds the sixth call, Chartboost's destroy.
		s2s.destroy();
		assertEquals("chartboost destroy", AdNetworks.CALLS.get(5));
	}

	@Test
	public void anotherAdIdStoresItsNamesForTheLoginRequests() throws Exception {
		// The returned map is the singleton's own, so this entry gives the id "other" the app
		// platform "op".
		EfunPlatformID.getInstance().getPlatformmap().put("other", "op");
		efunAds("other");
		// An id other than Google calls no network.
		assertTrue(AdNetworks.CALLS.isEmpty());
		assertEquals("op", EfunPushManager.getInstance().getStarted().get("appPlatform"));

		// Cleared first so that the loop waits for this request's URL and not one left by an
		// earlier request.
		EfunLoginServer.lastUrl = null;
		EfunPlatform.getInstance().efunAssignLanguage("en_US");
		new SdkListener().sdkRequest(game, new SdkManager.Request(1, "nobody", "pw"));
		// The request runs off the test thread; this polls up to 500 times at 5 ms, about 2.5 s in
		// all.
		for (int i = 0; i < 500 && EfunLoginServer.lastUrl == null; i++) {
			Thread.sleep(5);
		}
		assertEquals(LOGIN_URL + "login", EfunLoginServer.lastUrl);
		assertEquals("null$$null_talnoragame", EfunLoginServer.lastParams.get("advertisersName"));
		assertEquals("efun", EfunLoginServer.lastParams.get("partnerName"));
	}

	/** Robolectric does not deliver to manifest receivers: the test does, as Android would. */
	@Test
	public void theInstallReferrerReachesGAAdvert() throws Exception {
		EfunAdsUtil.getInstance().setAdsid(AdsMark.Google.toString());
		Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(game.getPackageName())
				.putExtra("referrer", "utm_source=test");
		// Finds the receiver the manifest declares for the action, creates it by class name and
		// calls onReceive directly.
		ResolveInfo receiver = game.getPackageManager().queryBroadcastReceivers(referrer, 0).get(0);
		((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
				.onReceive(game, referrer);
		assertEquals("referrer = utm_source=test", ShadowLog.getLogsForTag("efun").get(0).msg);
	}
}
