/*
 * Static helpers for the login flow: one normalises user names, and the other turns the server's
 * JSON answer into LoginParameters.
 */
package com.talnora.os.util;

import android.content.Context;

import com.talnora.platform.login.comm.bean.LoginParameters;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class EfunHelper {
	/**
	 * The conversion applied to every user name and third-party id before it is sent.
	 */
	public static String getUserName(Context context, String userName) {
		// Trims, then lower-cases, so " Alice " becomes "alice"; a null name stays null.
		return StringUtils.lowerCase(StringUtils.trim(userName));
	}

	/**
	 * Parses the login server's answer; null when it is empty or not JSON.
	 */
	public static LoginParameters StrToLoginParameters(String response) {
		// Catches both null and "", so neither reaches the JSON parser.
		if (StringUtils.isEmpty(response)) {
			return null;
		}
		try {
			// Anything that is not a JSON object, such as "<html>502</html>", throws here and
			// gives null.
			JSONObject json = new JSONObject(response);
			LoginParameters parameters = new LoginParameters();
			// Missing keys give "" from optString and 0 from optLong rather than failing;
			// {"code":"1000","timestamp":12} yields code "1000", timestamp 12 and an empty
			// message, userId and sign.
			parameters.setCode(json.optString("code"));
			parameters.setMessage(json.optString("message"));
			parameters.setUserId(json.optString("userId"));
			parameters.setTimestamp(json.optLong("timestamp"));
			parameters.setSign(json.optString("sign"));
			return parameters;
		} catch (JSONException e) {
			return null;
		}
	}
}
