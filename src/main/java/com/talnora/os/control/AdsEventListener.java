/*
 * Callback for ad events; PageContainer passes its request type, 1 to 3 for logins and 7 for
 * registration.
 */
package com.talnora.os.control;

import android.content.Context;

/**
 * Told the login type after a login or a registration succeeds.
 */
public abstract class AdsEventListener {
	public abstract void loginEvent(Context context, int type);

	public abstract void registerEvent(Context context, int type);
}
