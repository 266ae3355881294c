/*
 * Builds its only view, a WebView, in code and loads the intent's url extra into it; PaymentTest
 * reads that URL back from the content's first child.
 */
package com.talnora.os.google;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the web payment page whose URL the intent carries under "url".
 */
public class EfunWebClient extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
