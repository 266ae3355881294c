/* Stand-in for the login module's third-party (device, Facebook) login-or-register command. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

public class EfunThirdPlatLoginOrRegCmd2 extends EfunLoginCommand {
	public EfunThirdPlatLoginOrRegCmd2(Context context, String thirdPlateId, String advertisersName,
			String partnerName, String platForm, String thirdPlate, String apps) {
		super("thirdLogin");
		params.put("thirdPlateId", thirdPlateId);
		params.put("advertisersName", advertisersName);
		params.put("partnerName", partnerName);
		params.put("platForm", platForm);
		params.put("thirdPlate", thirdPlate);
		params.put("apps", apps);
	}
}
