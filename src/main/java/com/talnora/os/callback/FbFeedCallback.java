/*
 * Keeps one process-wide FbFeedListener in a lazily created singleton: whoever starts a share sets
 * it, and whoever handles the share result reads it and calls onSuccess or onFail.
 */
package com.talnora.os.callback;

/**
 * Holds the one Facebook share-result listener.
 */
public class FbFeedCallback {
	private static FbFeedCallback callback = null;
	/**
	 * Null until set; each set replaces the previous listener, so a second share started before
	 * the first's result takes over the first's listener.
	 */
	private FbFeedListener fbFeedListener;

	private FbFeedCallback() {
	}

	public static FbFeedCallback getInstance() {
		if (callback == null) {
			callback = new FbFeedCallback();
		}
		return callback;
	}

	public FbFeedListener getFbFeedListener() {
		return fbFeedListener;
	}

	public void setFbFeedListener(FbFeedListener fbFeedListener) {
		this.fbFeedListener = fbFeedListener;
	}

	public interface FbFeedListener {
		void onSuccess();

		void onFail();
	}
}
