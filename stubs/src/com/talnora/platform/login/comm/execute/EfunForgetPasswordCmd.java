/* Stand-in for the login module's retrieve-password command. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

public class EfunForgetPasswordCmd extends EfunLoginCommand {
	public EfunForgetPasswordCmd(Context context, String userName, String email) {
		super("forgetPassword");
		params.put("loginName", userName);
		params.put("email", email);
	}
}
