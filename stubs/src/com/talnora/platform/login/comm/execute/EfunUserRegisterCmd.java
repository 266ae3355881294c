/* Stand-in for the login module's registration command. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

public class EfunUserRegisterCmd extends EfunLoginCommand {
	public EfunUserRegisterCmd(Context context, String userName, String password, String email,
			String advertisersName, String partnerName, String platForm) {
		super("register");
		params.put("loginName", userName);
		params.put("password", password);
		params.put("email", email);
		params.put("advertisersName", advertisersName);
		params.put("partnerName", partnerName);
		params.put("platForm", platForm);
	}
}
