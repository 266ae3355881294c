/* Stand-in for the login module's command that binds a third-party id to a new account. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

public class EfunBindCmd extends EfunLoginCommand {
	public EfunBindCmd(Context context, String thirdPlateId, String userName, String password, String email,
			String thirdPlate, String appPlatform, String advertisersName, String partnerName) {
		super("bind");
		params.put("thirdPlateId", thirdPlateId);
		params.put("loginName", userName);
		params.put("password", password);
		params.put("email", email);
		params.put("thirdPlate", thirdPlate);
		params.put("platForm", appPlatform);
		params.put("advertisersName", advertisersName);
		params.put("partnerName", partnerName);
	}
}
