/*
 * Stand-in for the login module's commands: each sends its parameters to the in-process login
 * server stand-in, EfunLoginServer, at the preferred URL plus its action.
 */
package com.talnora.platform.login.comm.execute;

import com.talnora.core.task.command.abstracts.EfunCommand;

import java.util.HashMap;
import java.util.Map;

public abstract class EfunLoginCommand extends EfunCommand {
	private String action;
	protected Map<String, String> params = new HashMap<String, String>();

	protected EfunLoginCommand(String action) {
		this.action = action;
	}

	@Override
	public void execute() {
		params.put("language", getLanguage());
		params.put("appPlatform", getAppPlatform());
		params.put("sparedUrl", getSparedUrl());
		setResponse(EfunLoginServer.request(getPreferredUrl() + action, params));
	}
}
