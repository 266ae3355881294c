/* Stand-in for the login module's account login command. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

public class EfunUserLoginCmd extends EfunLoginCommand {
	public EfunUserLoginCmd(Context context, String userName, String password, String advertisersName,
			String partnerName) {
		super("login");
		params.put("loginName", userName);
		params.put("password", password);
		params.put("advertisersName", advertisersName);
		params.put("partnerName", partnerName);
	}
}
