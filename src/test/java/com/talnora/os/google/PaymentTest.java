/*
 * Robolectric tests of the two payment paths: efunGooglePlay opens BillingActivity with an order,
 * and efunGuanWang opens EfunWebClient on a wallet URL. Each test starts from the Google ad id,
 * efunAds and the language zh_TW. The tests check what the started screen shows or loads, how the
 * ad id changes payFrom and the wallet page, and which calls are refused.
 */
package com.talnora.os.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnora.os.R;
import com.talnora.os.entrance.EfunPlatform;
import com.talnora.os.util.AdsMark;
import com.talnora.os.util.EfunAdsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	private final EfunPlatform platform = EfunPlatform.getInstance();
	private Activity game;

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		EfunAdsUtil.getInstance().setAdsid(AdsMark.Google.toString());
		platform.efunAds(game);
		platform.efunAssignLanguage("zh_TW");
	}

	private String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void googlePlayShowsTheOrderAndIsAnsweredUnpaid() {
		platform.efunGooglePlay(game, "u1", "c1", "s1", "se.sexj.5usd", "50", "4.99", "10", "Hero", null);
		// The screen is built from the recorded intent, since Robolectric only records
		// startActivity.
		BillingActivity billing = Robolectric.buildActivity(BillingActivity.class,
				shadowOf(game).getNextStartedActivity()).setup().get();
		assertEquals("4.99", text(billing, R.id.money_text_view));
		assertEquals("50", text(billing, R.id.runestone_text_view));
		// The labels and the order's language field read English (en_US), even though zh_TW is
		// assigned.
		assertEquals("Price", text(billing, R.id.text_one));
		assertEquals("Buy", text(billing, R.id.enter));
		assertEquals("google", billing.orderBean.getFields().get("payFrom"));
		assertEquals("en_US", billing.orderBean.getFields().get("language"));

		// Pressing buy shows a toast naming the sku as not paid and leaves the screen open; only
		// cancel finishes it.
		billing.findViewById(R.id.enterLayout).performClick();
		assertEquals("se.sexj.5usd: not paid: billing is not available", ShadowToast.getTextOfLatestToast());
		assertFalse(billing.isFinishing());
		billing.findViewById(R.id.cancelLayout).performClick();
		assertTrue(billing.isFinishing());
	}

	@Test
	public void anAdIdOutsideTheMapPaysFromEfun() {
		EfunAdsUtil.getInstance().setAdsid("other");
		platform.efunGooglePlay(game, "u1", "c1", "s1", "se.sexj.5usd", "50", "4.99", "10", "Hero", null);
		BillingActivity billing = Robolectric.buildActivity(BillingActivity.class,
				shadowOf(game).getNextStartedActivity()).setup().get();
		// The advertiser-name map holds only the Google id, so the id "other" pays from efun
		// instead of google.
		assertEquals("efun", billing.orderBean.getFields().get("payFrom"));
	}

	@Test
	public void paymentsAreRefusedBeforeLoginOrWithoutSku() {
		// With the language set back to null, neither payment call starts a screen.
		platform.efunAssignLanguage(null);
		platform.efunGooglePlay(game, "u1", "c1", "s1", "se.sexj.5usd", "50", "4.99", "10", "Hero", null);
		platform.efunGuanWang(game, "u1", "c1", "s1", "10", "Hero", null);
		assertNull(shadowOf(game).getNextStartedActivity());

		platform.efunAssignLanguage("en_US");
		platform.efunGooglePlay(game, "u1", "c1", "s1", "", "50", "4.99", "10", "Hero", null);
		final Intent intent = shadowOf(game).getNextStartedActivity();
		// An empty sku still starts the billing screen, but setting that screen up throws.
		assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(BillingActivity.class, intent).setup());
	}

	private String webPage() {
		EfunWebClient page = Robolectric.buildActivity(EfunWebClient.class,
				shadowOf(game).getNextStartedActivity()).setup().get();
		// EfunWebClient's WebView is the content's first child, and its last loaded URL is the
		// page's.
		return shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
	}

	@Test
	public void guanWangLoadsTheGoogleWalletPage() {
		platform.efunGuanWang(game, "u1", "c1", "s1", "10", "Hero", null);
		// The query carries the arguments in order, then appPlatFrom gp and payFrom google for the
		// Google id, an empty remark for a null one, and the assigned language.
		assertEquals("https://pay.example/gw/wallet?userId=u1&creditId=c1&serverCode=s1&efunLevel=10&efunRole=Hero"
				+ "&appPlatFrom=gp&payFrom=google&remark=&language=zh_TW", webPage());
	}

	@Test
	public void anotherAdIdTakesTheOtherWalletPage() {
		EfunAdsUtil.getInstance().setAdsid("other");
		platform.efunGuanWang(game, "u1", "c1", "s1", "10", "Hero", "r");
		// The id "other" switches the wallet path from gw to other.
		assertTrue(webPage().startsWith("https://pay.example/other/wallet?userId=u1&"));
	}
}
