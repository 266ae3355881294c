/* Stand-in for the Google pay module's web order: its fields in order, "" for null. */
package com.talnora.googlepay.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class WebOrderBean {
	private Map<String, String> fields = new LinkedHashMap<String, String>();

	protected void put(String key, String value) {
		fields.put(key, value == null ? "" : value);
	}

	public Map<String, String> getFields() {
		return fields;
	}

	public void setUserId(String userId) {
		put("userId", userId);
	}

	public void setCreditId(String creditId) {
		put("creditId", creditId);
	}

	public void setServerCode(String serverCode) {
		put("serverCode", serverCode);
	}

	public void setEfunLevel(String efunLevel) {
		put("efunLevel", efunLevel);
	}

	public void setEfunRole(String efunRole) {
		put("efunRole", efunRole);
	}

	public void setAppPlatFrom(String appPlatFrom) {
		put("appPlatFrom", appPlatFrom);
	}

	public void setPayFrom(String payFrom) {
		put("payFrom", payFrom);
	}

	public void setRemark(String remark) {
		put("remark", remark);
	}

	public void setLanguage(String language) {
		put("language", language);
	}
}
