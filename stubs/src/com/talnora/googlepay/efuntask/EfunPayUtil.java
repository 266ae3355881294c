/*
 * Stand-in for the Google pay module's web wallets: puts the payment page's URL, built from the
 * order's fields, into the intent under "url" and starts it. The two wallets differ in the page.
 */
package com.talnora.googlepay.efuntask;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talnora.googlepay.bean.WebOrderBean;

import java.util.Map;

public class EfunPayUtil {
	public static void startGWWallet(Context context, WebOrderBean order, Intent intent) {
		start(context, "https://pay.example/gw/wallet", order, intent);
	}

	public static void startOtherWallet(Context context, WebOrderBean order, Intent intent) {
		start(context, "https://pay.example/other/wallet", order, intent);
	}

	private static void start(Context context, String page, WebOrderBean order, Intent intent) {
		Uri.Builder url = Uri.parse(page).buildUpon();
		for (Map.Entry<String, String> field : order.getFields().entrySet()) {
			url.appendQueryParameter(field.getKey(), field.getValue());
		}
		context.startActivity(intent.putExtra("url", url.build().toString()));
	}
}
