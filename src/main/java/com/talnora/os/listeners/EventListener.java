/*
 * An ads event listener that stores the latest login or registration type and then calls initPush,
 * whose body is empty.
 */
package com.talnora.os.listeners;

import android.content.Context;
import android.util.Log;

import com.talnora.os.control.AdsEventListener;

public class EventListener extends AdsEventListener {
	/**
	 * Static, so the value is shared by every instance, and each login or register event
	 * overwrites it.
	 */
	public static int loginType;
	@Override
	public void loginEvent(Context context, int type) {
		Log.i("efunalex", "login event:" + type);
		loginType = type;
		initPush(context);
	}

	@Override
	public void registerEvent(Context context, int type) {
		Log.i("efunalex", "login event:" + type);
		loginType = type;
		initPush(context);
	}


	public void initPush(Context context){
	}
}
