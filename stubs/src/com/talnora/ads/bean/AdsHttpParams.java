/* Stand-in for the ads module's S2S parameters. */
package com.talnora.ads.bean;

public class AdsHttpParams {
	private String appPlatform;

	public String getAppPlatform() {
		return appPlatform;
	}

	public void setAppPlatform(String appPlatform) {
		this.appPlatform = appPlatform;
	}
}
