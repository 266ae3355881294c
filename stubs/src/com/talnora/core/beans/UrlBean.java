/* Stand-in for the SDK core's URL bean: the login server's preferred and spare addresses. */
package com.talnora.core.beans;

public class UrlBean {
	private String efunLoginPreferredUrl;
	private String efunLoginSpareUrl;

	public UrlBean(String efunLoginPreferredUrl, String efunLoginSpareUrl) {
		this.efunLoginPreferredUrl = efunLoginPreferredUrl;
		this.efunLoginSpareUrl = efunLoginSpareUrl;
	}

	public String getEfunLoginPreferredUrl() {
		return efunLoginPreferredUrl;
	}

	public String getEfunLoginSpareUrl() {
		return efunLoginSpareUrl;
	}
}
