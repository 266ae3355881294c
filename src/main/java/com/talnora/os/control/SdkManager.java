/*
 * Base for the login-screen logic: PageContainer calls sdkRequest with a Request built from a
 * button's tag and the typed fields, and the subclass reports back through sdkNotifyChange, which
 * reaches the screen as Observer.update. The login listener is static, so one listener serves
 * every instance.
 */
package com.talnora.os.control;

import android.content.Context;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

import java.util.Observable;

/**
 * Handles the login screen's requests and tells its observers when one changes the state.
 */
public abstract class SdkManager extends Observable {
	private static OnEfunLoginListener efunLoginListener;

	public static void setEfunLoginListener(OnEfunLoginListener listener) {
		efunLoginListener = listener;
	}

	public static OnEfunLoginListener getEfunLoginListener() {
		return efunLoginListener;
	}

	/**
	 * @param code the success code, or null when the dialog closes.
	 */
	public void sdkNotifyChange(String code) {
		// Observable notifies only once its changed flag is set, and notifyObservers clears it
		// again, so each call notifies exactly once.
		setChanged();
		notifyObservers(code);
	}

	public abstract void sdkRequest(Context context, Request req);

	public abstract String sdkClauseContent(Context context);

	public static class Request {
		private int requestType;
		private String[] contentValues;

		/**
		 * The varargs array is stored as it is, not copied: passing no values gives an empty
		 * array, and an explicit null stays null.
		 */
		public Request(int requestType, String... contentValues) {
			this.requestType = requestType;
			this.contentValues = contentValues;
		}

		public int getRequestType() {
			return requestType;
		}

		public String[] getContentValues() {
			return contentValues;
		}
	}
}
