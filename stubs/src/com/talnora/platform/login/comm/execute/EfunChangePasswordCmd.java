/* Stand-in for the login module's change-password command. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

public class EfunChangePasswordCmd extends EfunLoginCommand {
	public EfunChangePasswordCmd(Context context, String userName, String password, String newPassword) {
		super("changePassword");
		params.put("loginName", userName);
		params.put("password", password);
		params.put("newPassword", newPassword);
	}
}
