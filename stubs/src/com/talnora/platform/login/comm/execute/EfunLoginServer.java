/*
 * Stand-in for the login server: an account store kept in memory. It answers the JSON that the
 * real server sends: code, message and, for an account, the user id, a timestamp and a sign.
 */
package com.talnora.platform.login.comm.execute;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class EfunLoginServer {
	/** user name -> { user id, password, e-mail } */
	private static final Map<String, String[]> ACCOUNTS = new HashMap<String, String[]>();
	/** third-party platform:id -> user name */
	private static final Map<String, String> THIRD_IDS = new HashMap<String, String>();
	public static String lastUrl;
	public static Map<String, String> lastParams;

	public static synchronized String request(String url, Map<String, String> params) {
		lastUrl = url;
		lastParams = params;
		String action = url.substring(url.lastIndexOf('/') + 1);
		String name = params.get("loginName");
		String thirdId = params.get("thirdPlate") + ":" + params.get("thirdPlateId");
		String[] account = ACCOUNTS.get(name);
		if ("thirdLogin".equals(action)) {
			if (TextUtils.isEmpty(params.get("thirdPlateId"))) {
				return answer("1001", "the third-party id is empty", null);
			}
			if (THIRD_IDS.containsKey(thirdId)) {
				return answer("1000", "login succeeded", ACCOUNTS.get(THIRD_IDS.get(thirdId)));
			}
			THIRD_IDS.put(thirdId, thirdId);
			return answer("1006", "account created", create(thirdId, null, null));
		}
		if (TextUtils.isEmpty(name)) {
			return answer("1001", "the user name is empty", null);
		}
		if ("register".equals(action) || "bind".equals(action)) {
			if (account != null) {
				return answer("1001", "the user name is taken", null);
			}
			account = create(name, params.get("password"), params.get("email"));
			if ("bind".equals(action)) {
				THIRD_IDS.put(thirdId, name);
			}
			return answer("1000", action + " succeeded", account);
		}
		if (account == null) {
			return answer("1001", "no such user", null);
		}
		if ("forgetPassword".equals(action)) {
			return TextUtils.equals(account[2], params.get("email")) ? answer("1000", "the password was sent to " + account[2], null)
					: answer("1001", "the e-mail does not match", null);
		}
		if (!TextUtils.equals(account[1], params.get("password"))) {
			return answer("1001", "wrong password", null);
		}
		if ("changePassword".equals(action)) {
			account[1] = params.get("newPassword");
			return answer("1000", "password changed", null);
		}
		return answer("1000", "login succeeded", account);
	}

	private static String[] create(String name, String password, String email) {
		String[] account = { String.valueOf(10000 + ACCOUNTS.size()), password, email };
		ACCOUNTS.put(name, account);
		return account;
	}

	private static String answer(String code, String message, String[] account) {
		try {
			JSONObject json = new JSONObject().put("code", code).put("message", message);
			if (account != null) {
				long timestamp = System.currentTimeMillis();
				byte[] md5 = MessageDigest.getInstance("MD5").digest((account[0] + timestamp).getBytes());
				json.put("userId", account[0]).put("timestamp", timestamp)
						.put("sign", String.format("%032x", new BigInteger(1, md5)));
			}
			return json.toString();
		} catch (JSONException | NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
