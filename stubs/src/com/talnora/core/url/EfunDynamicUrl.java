/* Stand-in for the SDK core's dynamic URLs: initDynamicUrl stores them, getUrlBean reads them. */
package com.talnora.core.url;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;

public class EfunDynamicUrl {
	public static void initDynamicUrl(Context context, String gameCode, String preferredUrl, String sparedUrl,
			EfunCommandCallBack callBack) {
		EfunDynamicUrlCmd cmd = new EfunDynamicUrlCmd(context, gameCode, preferredUrl, sparedUrl);
		cmd.execute();
		callBack.cmdCallBack(cmd);
	}

	/**
	 * @return the stored URLs, or null before any initDynamicUrl.
	 */
	public static UrlBean getUrlBean(Context context) {
		String preferredUrl = EfunDatabase.getSimpleString(context, "Efun.db", "EFUN_LOGIN_PRE_URL");
		if (TextUtils.isEmpty(preferredUrl)) {
			return null;
		}
		return new UrlBean(preferredUrl, EfunDatabase.getSimpleString(context, "Efun.db", "EFUN_LOGIN_SPA_URL"));
	}
}
