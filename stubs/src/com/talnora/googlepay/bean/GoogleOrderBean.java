/* Stand-in for the Google pay module's Google Play order: the web order's fields and the sku. */
package com.talnora.googlepay.bean;

public class GoogleOrderBean extends WebOrderBean {
	public void setSku(String sku) {
		put("sku", sku);
	}
}
