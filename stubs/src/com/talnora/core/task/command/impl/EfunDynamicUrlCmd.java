/*
 * Stand-in for the SDK core's dynamic-URL command: builds the login URLs from the two download
 * addresses and stores them where EfunDynamicUrl.getUrlBean reads them.
 */
package com.talnora.core.task.command.impl;

import android.content.Context;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunDynamicUrlCmd extends EfunCommand {
	private Context context;
	private UrlBean result;

	public EfunDynamicUrlCmd(Context context, String gameCode, String preferredUrl, String sparedUrl) {
		this.context = context;
		setPreferredUrl(preferredUrl + "/" + gameCode + "/login/");
		setSparedUrl(sparedUrl + "/" + gameCode + "/login/");
	}

	@Override
	public void execute() {
		result = new UrlBean(getPreferredUrl(), getSparedUrl());
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "EFUN_LOGIN_PRE_URL", getPreferredUrl());
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "EFUN_LOGIN_SPA_URL", getSparedUrl());
	}

	public UrlBean getResult() {
		return result;
	}
}
