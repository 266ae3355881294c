/*
 * Stand-in for the push module: keeps the configuration the setters give; startPush resolves the
 * icon as a drawable of the app and records the configuration as started. No push server.
 */
package com.talnora.pushnotification.task;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EfunPushManager {
	private static EfunPushManager manager = null;
	private Map<String, String> config = new HashMap<String, String>();
	private Map<String, String> started;

	public static EfunPushManager getInstance() {
		if (manager == null) {
			manager = new EfunPushManager();
		}
		return manager;
	}

	public EfunPushManager setGameCode(Context context, String gameCode) {
		config.put("gameCode", gameCode);
		return this;
	}

	public EfunPushManager setPreUrl(Context context, String preUrl) {
		config.put("preUrl", preUrl);
		return this;
	}

	public EfunPushManager setSpareUrl(Context context, String spareUrl) {
		config.put("spareUrl", spareUrl);
		return this;
	}

	public EfunPushManager setPushConfig(Context context, String pushHost, String pushKey) {
		config.put("pushHost", pushHost);
		config.put("pushKey", pushKey);
		return this;
	}

	public EfunPushManager setAppPlatform(Context context, String appPlatform) {
		config.put("appPlatform", appPlatform);
		return this;
	}

	public EfunPushManager setNotifitionIcon(Context context, String iconName) {
		config.put("iconName", iconName);
		return this;
	}

	public void startPush(Context context) {
		int icon = context.getResources().getIdentifier(config.get("iconName"), "drawable", context.getPackageName());
		started = new HashMap<String, String>(config);
		started.put("icon", String.valueOf(icon));
	}

	/**
	 * @return the configuration of the last startPush, with the icon's resource id; null before.
	 */
	public Map<String, String> getStarted() {
		return started;
	}
}
