/*
 * Robolectric test of the Facebook share path. EfunPlatform.efunFbShareFeed stores the listener
 * and opens the share screen for a result. The test presses a button on that screen, then passes
 * the request code and result code to efunFbShareResult, which should call the listener.
 */
package com.talnora.os.callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.talnora.facebook.share.activity.EfunFacebookShareActivity;
import com.talnora.os.entrance.EfunPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FbShareTest {
	private final EfunPlatform platform = EfunPlatform.getInstance();
	private final List<String> results = new ArrayList<String>();
	private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

	/** Shares, presses the share screen's button (1 share, 2 cancel) and hands its result back. */
	private void share(int button) {
		platform.efunFbShareFeed(game, "https://example.com/game", "p.png", "Name", "Caption", "Text",
				new FbFeedCallback.FbFeedListener() {
					@Override
					public void onSuccess() {
						results.add("success");
					}

					@Override
					public void onFail() {
						results.add("fail");
					}
				});
		// Robolectric records startActivityForResult without running it, so the screen is built
		// from the recorded intent; the child index picks the button.
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		Activity screen = Robolectric.buildActivity(EfunFacebookShareActivity.class, started.intent).setup().get();
		((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
		// The data is null, so only the request and result codes reach efunFbShareResult.
		platform.efunFbShareResult(started.requestCode, shadowOf(screen).getResultCode(), null);
	}

	@Test
	public void theShareResultReachesTheListener() {
		share(1);
		share(2);
		// A result with request code 3 adds nothing, as the two-entry list asserted below shows.
		platform.efunFbShareResult(3, 10000, null);
		assertEquals(Arrays.asList("success", "fail"), results);
	}
}
