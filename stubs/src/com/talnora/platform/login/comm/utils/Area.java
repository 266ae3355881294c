/* Stand-in for the login module's verification areas. */
package com.talnora.platform.login.comm.utils;

public enum Area {
	HK_TW
}
