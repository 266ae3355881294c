/* Stand-in for the Facebook share module: starts the stand-in share screen for result (code 2). */
package com.talnora.facebook.share.activity;

import android.app.Activity;
import android.content.Intent;

public class EfunFacebookCommonUtil {
	public static void efunFacebookShare(Activity activity, String link, String picture, String name, String caption,
			String description) {
		Intent intent = new Intent(activity, EfunFacebookShareActivity.class);
		intent.putExtra("post", name + "\n" + caption + "\n" + description + "\n" + link + "\n" + picture);
		activity.startActivityForResult(intent, 2);
	}
}
