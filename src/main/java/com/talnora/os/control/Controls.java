/*
 * Lazily created singleton holding SDK settings that other code writes; the language is the only
 * one given a getter here.
 */
package com.talnora.os.control;

import com.talnora.platform.login.comm.utils.Area;

/**
 * The SDK's settings. The language stays null until one is assigned.
 */
public class Controls {
	private static Controls controls = null;
	/**
	 * LoginTest shows that a language assigned after the login screen opens still sets the
	 * progress text of the next request.
	 */
	private String assignLanguage;
	private Area verifyArea;
	private int platformLoginType;

	private Controls() {
	}

	public static Controls instance() {
		if (controls == null) {
			controls = new Controls();
		}
		return controls;
	}

	public String getAssignLanguage() {
		return assignLanguage;
	}

	public void setAssignLanguage(String assignLanguage) {
		this.assignLanguage = assignLanguage;
	}

	public void setVerifyArea(Area verifyArea) {
		this.verifyArea = verifyArea;
	}

	public void setPlatformLoginType(int platformLoginType) {
		this.platformLoginType = platformLoginType;
	}
}
