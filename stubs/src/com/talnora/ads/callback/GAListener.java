/* Stand-in for the ads module's install-referrer listener, named in the manifest's meta-data. */
package com.talnora.ads.callback;

import android.content.Context;
import android.content.Intent;

public interface GAListener {
	void GAonReceive(Context context, Intent intent);
}
