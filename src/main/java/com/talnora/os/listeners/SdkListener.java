/*
 * Routes account requests from the SDK's login screens to asynchronous server commands and reports
 * each outcome back. sdkRequest first refreshes the login URLs, the ad attribution names and the
 * language, then clears the static plat_ fields. It then switches on the request type and calls
 * one of the private wrappers, each of which builds a command, attaches the progress message,
 * language, platform id and URLs, and queues it through EfunCommandExecute. Every callback parses
 * the response into LoginParameters and calls sdkNotifyChange on code 1000; the login and register
 * callbacks also pass the result to the login listener. Any other outcome shows the server message
 * or a localized time-out toast.
 */
package com.talnora.os.listeners;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.util.EfunAdsUtil;
import com.talnora.os.util.EfunHelper;
import com.talnora.os.util.EfunPlatformID;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.execute.EfunBindCmd;
import com.talnora.platform.login.comm.execute.EfunChangePasswordCmd;
import com.talnora.platform.login.comm.execute.EfunForgetPasswordCmd;
import com.talnora.platform.login.comm.execute.EfunThirdPlatLoginOrRegCmd2;
import com.talnora.platform.login.comm.execute.EfunUserLoginCmd;
import com.talnora.platform.login.comm.execute.EfunUserRegisterCmd;

public class SdkListener extends SdkManager {
	/**
	 * Lowercase copy of paramLanguage, used only as a prefix for string resource names;
	 * paramLanguage itself is sent unchanged to the commands.
	 */
	private String language = null;
	private String paramLanguage = null;
	/**
	 * Read from Efun.db only while empty, so once a non-empty value has been read it is kept by
	 * this instance for all later requests.
	 */
	private String advertisersName = null, partnerName = null;

	/**
	 * Default app platform id. The platform-map lookup in the command builders overwrites it
	 * whenever the current ad id has an entry, and because it is a field that value carries over
	 * to later requests.
	 */
	private String platformid = "e00001";
	/**
	 * Static, so every instance shares them. sdkRequest clears them at the start of every request,
	 * and login callbacks fill the timestamp and sign later, so a reader may see empty strings
	 * until the asynchronous callback has run.
	 */
	public static String plat_userName, plat_timeStamp, plat_sign;
	/**
	 * Assigned only when getUrlBean returns a bean, so a null bean leaves the URLs from the
	 * previous request, or empty strings on the first call.
	 */
	private String preferredUrl = "", sparedUrl = "";

	@Override
	public void sdkRequest(Context mContext, Request req) {

		UrlBean urlBean = EfunDynamicUrl.getUrlBean(mContext);
		if (urlBean != null) {
			preferredUrl = urlBean.getEfunLoginPreferredUrl();
			sparedUrl = urlBean.getEfunLoginSpareUrl();
		}

		if (TextUtils.isEmpty(advertisersName))
			advertisersName = EfunDatabase.getSimpleString(mContext,
					"Efun.db", "ADS_ADVERTISERS_NAME");

		if (TextUtils.isEmpty(partnerName))
			partnerName = EfunDatabase.getSimpleString(mContext,
					"Efun.db", "ADS_PARTNER_NAME");

		// getAssignLanguage must not return null here, because toLowerCase is called on its result
		// directly.
		paramLanguage = Controls.instance().getAssignLanguage();

		language = paramLanguage.toLowerCase();

		// The content array is positional, and each case reads fixed indexes. Registration and
		// both binding cases need at least four entries (user name, password, confirmation,
		// email), and Facebook binding needs a fifth; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		String[] s = req.getContentValues();

		// Cleared before the switch so that values from a previous request are never reported for
		// this one; the login callbacks refill them.
		plat_userName = "";
		plat_timeStamp = "";
		plat_sign = "";

		// A request type without a case does nothing beyond the refresh and reset above.
		switch (req.getRequestType()) {
		// account login
		case 1:
			String userName = s[0];
			String password = s[1];

			// Set synchronously, before the command is queued, so the user name is available while
			// the asynchronous login is still running.
			plat_userName = EfunHelper.getUserName(mContext, userName);

			loginWithEfun(mContext, userName, password);
			break;

		// MAC address login
		case 2:
			// The MAC login sets no user name, so plat_userName stays empty for this request type.
			loginWithMac(mContext);

			break;
		// Facebook login
		case 3:
			// The Facebook id serves as both the login id and, through getUserName, as
			// plat_userName.
			String facebookId = s[0];

			plat_userName = EfunHelper.getUserName(mContext, facebookId);
			
			loginWithFacebook(mContext, facebookId);

			break;


		// account registration
		case 7:
			String regUserName = s[0];
			String pwd = s[1];
			String conPwd = s[2];
			String eMail = s[3];
			
			plat_userName = EfunHelper.getUserName(mContext, regUserName);
			

			register(mContext, regUserName, pwd, conPwd, eMail);

			break;

		// password change
		case 8:
			String uName = s[0];
			String oldPwd = s[1];
			String newPwd = s[2];
			String conNewPwd = s[3];

			resetPassword(mContext, uName, oldPwd, newPwd, conNewPwd);

			break;

		// password retrieval
		case 9:
			String rpUserName = s[0];
			String retPasswordEmail = s[1];

			retrievePassword(mContext, rpUserName, retPasswordEmail);

			break;
		// bind the MAC address login to an account
		case 10:
			String macUserName = s[0];
			String macPwd = s[1];
			String macConfirmPwd = s[2];
			String macEmail = s[3];

			// The third id for MAC binding comes from the device's MAC address, not from the
			// request array.
			bindAccount(mContext, "mac",
					EfunLocalUtil.getLocalMacAddress(mContext),
					macUserName, macPwd, macConfirmPwd, macEmail);

			break;
		// bind the Facebook login to an account
		case 11:
			String facebookUserName = s[0];
			String facebookPwd = s[1];
			String facebookConfirmPwd = s[2];
			String facebookEmail = s[3];
			String thirdId = s[4];

			// The Facebook id to bind is taken from index 4 of the array.
			bindAccount(mContext, "fb", thirdId,
					facebookUserName, facebookPwd, facebookConfirmPwd, facebookEmail);

			break;

		// dialog closed: report code 1101 to the login listener
		case 12:
			// No server call is made here: the SDK is notified with a null code, and the listener
			// immediately receives a result whose code is 1101.
			LoginParameters loginParameters = new LoginParameters();
			loginParameters.setCode("1101");

			sdkNotifyChange(null);
			getEfunLoginListener().onFinishLoginProcess(loginParameters);
			break;
		}
	}

	@Override
	public String sdkClauseContent(Context mContext) {
		// No clause text is supplied; callers receive null.
		return null;
	}

	private void loginWithEfun(Context mContext, String userName, String password) {
		efunLogin(mContext, userName, password, advertisersName, partnerName);
	}

	private void loginWithMac(Context mContext) {
		efunThirdPlatformLoginOrReg(mContext,
				EfunLocalUtil.getLocalMacAddress(mContext), advertisersName,
				partnerName, "android", "mac");

	}

	private void loginWithFacebook(Context mContext, String id) {
		efunThirdPlatformLoginOrReg(mContext, id, advertisersName,
				partnerName, "android", "fb");

	}

	private void register(Context mContext, String userName, String newPwd,
			String conNewPwd, String eMail) {
		efunRegister(mContext, userName, conNewPwd, eMail,
				advertisersName, partnerName, "android");
	}

	private void resetPassword(Context mContext, String uName, String oldPwd,
			String newPwd, String conNewPwd) {
		efunResetPassword(mContext, uName, oldPwd, newPwd);
	}

	private void retrievePassword(Context mContext, String userName,
			String retPasswordEmail) {
		efunRetrievePassword(mContext, userName, retPasswordEmail);
	}

	private void bindAccount(Context mContext, String bindplatform,
			String thirdID, String newUserName, String newPwd,
			String confmNewPwd, String newEmail) {

		efunBindMacOrAccount(mContext, thirdID, newUserName, newPwd,
				newEmail, bindplatform, "android", advertisersName,
				partnerName);
	}

	private void efunBindMacOrAccount(final Context mContext, String thirdId,
			String uname, String pwd, String email, String bindplatform,
			String appPlatform, String advertisersName, String partnerName) {
		EfunBindCmd cmd;
		// Both the third-party id and the new user name pass through EfunHelper.getUserName before
		// they go into the command.
		cmd = new EfunBindCmd(mContext, EfunHelper.getUserName(mContext, thirdId),
				EfunHelper.getUserName(mContext, uname), pwd, email,
				bindplatform, appPlatform, advertisersName, partnerName);
		String msg;
		// Picks a language-specific resource name when a language is set, for example "en" gives
		// "en_progress_msg"; an empty language falls back to plain "progress_msg".
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext,
					language + "_" + "progress_msg");
		} else {
			msg = EfunResourceUtil
					.findStringByName(mContext, "progress_msg");
		}
		// Looks up the platform id by the current ad id. A null result leaves platformid as it
		// was, which may be the default or a value from an earlier request.
		if (EfunPlatformID
				.getInstance()
				.getPlatformmap()
				.get(EfunAdsUtil.getInstance().getAdsid()) != null)
			platformid = EfunPlatformID.getInstance().getPlatformmap()
					.get(EfunAdsUtil.getInstance().getAdsid());
		cmd.setAppPlatform(platformid);
		cmd.setCommandMsg(msg);
		cmd.setLanguage(paramLanguage);

		cmd.setPreferredUrl(preferredUrl);
		cmd.setSparedUrl(sparedUrl);

		cmd.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand cmd) {
				// Any exception raised while parsing or showing the toast is caught and printed,
				// so nothing propagates out of the callback.
				try {
					String response = cmd.getResponse();
					LoginParameters parameters = EfunHelper
							.StrToLoginParameters(response);
					// Only an empty code is rejected here. A null code passes this check, fails
					// the "1000" comparison and then toasts the server message.
					if (parameters != null
							&& !"".equals(parameters.getCode())) {
						String code = parameters.getCode();
						String message = parameters.getMessage();
						// Only 1000 triggers sdkNotifyChange, but the server message is toasted in
						// every case that gets past the check, success included.
						if ("1000".equals(code)) {
							sdkNotifyChange(code);
						}
						Toast.makeText(mContext, message, Toast.LENGTH_SHORT)
								.show();
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// mContext must be an Activity, because it is cast before being handed to the executor;
		// any other Context throws ClassCastException before the command is queued.
		EfunCommandExecute.getInstance().asynExecute((Activity) mContext, cmd);

	}
	private void efunResetPassword(final Context mContext, String userName,
			String password, String newPassword) {
		EfunChangePasswordCmd cmd;
		// Password changes use neither the platform id nor the ad names; the command carries the
		// normalized user name, the old password and the new one.
		cmd = new EfunChangePasswordCmd(mContext, EfunHelper.getUserName(mContext,
				userName), password, newPassword);
		String msg;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext,
					language + "_" + "progress_msg");
		} else {
			msg = EfunResourceUtil
					.findStringByName(mContext, "progress_msg");
		}
		cmd.setCommandMsg(msg);
		cmd.setLanguage(paramLanguage);

		cmd.setPreferredUrl(preferredUrl);
		cmd.setSparedUrl(sparedUrl);

		cmd.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand cmd) {
				try {
					String response = cmd.getResponse();
					LoginParameters parameters = EfunHelper
							.StrToLoginParameters(response);
					// As in binding, a null code gets past this check and leads to a message toast
					// rather than the system-error toast.
					if (parameters != null
							&& !"".equals(parameters.getCode())) {
						String code = parameters.getCode();
						String message = parameters.getMessage();
						if ("1000".equals(code)) {
							sdkNotifyChange(code);
						}
						Toast.makeText(mContext, message, Toast.LENGTH_SHORT)
								.show();
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute((Activity) mContext, cmd);

	}

	private void efunLogin(final Context mContext, final String userName,
			String password, String advertisersName, String partnerName) {
		EfunUserLoginCmd cmd;
		// The user name is normalized through EfunHelper.getUserName here as well, matching the
		// plat_userName set in sdkRequest.
		cmd = new EfunUserLoginCmd(mContext, EfunHelper.getUserName(mContext, userName),
				password, advertisersName, partnerName);
		String msg;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext,
					language + "_" + "progress_msg");
		} else {
			msg = EfunResourceUtil
					.findStringByName(mContext, "progress_msg");
		}
		if (EfunPlatformID
				.getInstance()
				.getPlatformmap()
				.get(EfunAdsUtil.getInstance().getAdsid()) != null)
			platformid = EfunPlatformID.getInstance().getPlatformmap()
					.get(EfunAdsUtil.getInstance().getAdsid());
		cmd.setAppPlatform(platformid);
		cmd.setCommandMsg(msg);
		cmd.setLanguage(paramLanguage);

		cmd.setPreferredUrl(preferredUrl);
		cmd.setSparedUrl(sparedUrl);

		cmd.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand cmd) {
				try {
					String response = cmd.getResponse();
					LoginParameters parameters = EfunHelper
							.StrToLoginParameters(response);
					// Unlike the other callbacks, this one also checks for null, so both a null
					// code and an empty code lead to showToastSysError.
					if (parameters != null && parameters.getCode() != null
							&& !"".equals(parameters.getCode())) {
						String code = parameters.getCode();
						String message = parameters.getMessage();

						// Timestamp and sign are stored before the code is examined, so a failed
						// login also overwrites them. The timestamp becomes a string through
						// concatenation, for example 1700 becomes "1700".
						plat_timeStamp = parameters.getTimestamp() + "";
						plat_sign = parameters.getSign();

						// On success the listener is called before sdkNotifyChange, and no toast
						// is shown; only failures display the server message.
						if ("1000".equals(code)) {
							getEfunLoginListener().onFinishLoginProcess(
									parameters);
							sdkNotifyChange(code);
						} else {
							Toast.makeText(mContext, message,
									Toast.LENGTH_SHORT).show();
						}
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute((Activity) mContext, cmd);
	}

	private void efunThirdPlatformLoginOrReg(final Context mContext, final String thirdPlatformId,
			String advertisersName, final String partnerName,
			final String platForm, final String thirdPlatform) {

		// Business ids are read from Efun.db on every call rather than cached in a field.
		final String apps = EfunDatabase.getSimpleString(mContext,
				"Efun.db", "EFUN_APP_BUSINESS_IDS");

		EfunThirdPlatLoginOrRegCmd2 cmd;
		// The third-party id is passed as given, without getUserName, unlike the account-based
		// commands.
		cmd = new EfunThirdPlatLoginOrRegCmd2(mContext, thirdPlatformId,
				advertisersName, partnerName, platForm, thirdPlatform,
				apps);
		String msg;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext,
					language + "_" + "progress_msg");
		} else {
			msg = EfunResourceUtil
					.findStringByName(mContext, "progress_msg");
		}
		if (EfunPlatformID
				.getInstance()
				.getPlatformmap()
				.get(EfunAdsUtil.getInstance().getAdsid()) != null)
			platformid = EfunPlatformID.getInstance().getPlatformmap()
					.get(EfunAdsUtil.getInstance().getAdsid());
		cmd.setAppPlatform(platformid);
		cmd.setCommandMsg(msg);
		cmd.setLanguage(paramLanguage);

		cmd.setPreferredUrl(preferredUrl);
		cmd.setSparedUrl(sparedUrl);

		cmd.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand cmd) {

				try {
					String response = cmd.getResponse();
					LoginParameters parameters = EfunHelper
							.StrToLoginParameters(response);
					if (parameters != null && parameters.getCode() != null
							&& !"".equals(parameters.getCode())) {
						String code = parameters.getCode();
						String message = parameters.getMessage();

						// Both 1000 and 1006 are handled as a completed login, and only in those
						// cases are the timestamp and sign stored; any other code only toasts the
						// message.
						if ("1000".equals(code) || "1006".equals(code)) {

							plat_timeStamp = parameters.getTimestamp() + "";
							plat_sign = parameters.getSign();

							getEfunLoginListener().onFinishLoginProcess(
									parameters);
							sdkNotifyChange(code);

						} else {
							Toast.makeText(mContext, message,
									Toast.LENGTH_SHORT).show();
						}

					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute((Activity) mContext, cmd);
	}

	private void efunRetrievePassword(final Context mContext, String userName,
			String email) {
		EfunForgetPasswordCmd cmd;
		// Password retrieval sets no platform id; only the normalized user name and the email are
		// sent.
		cmd = new EfunForgetPasswordCmd(mContext, EfunHelper.getUserName(mContext,
				userName), email);
		String msg;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext,
					language + "_" + "progress_msg");
		} else {
			msg = EfunResourceUtil
					.findStringByName(mContext, "progress_msg");
		}
		cmd.setCommandMsg(msg);
		cmd.setLanguage(paramLanguage);

		cmd.setPreferredUrl(preferredUrl);
		cmd.setSparedUrl(sparedUrl);

		cmd.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand cmd) {
				try {
					String response = cmd.getResponse();
					LoginParameters parameters = EfunHelper
							.StrToLoginParameters(response);
					// Same outcome handling as binding: notify on 1000 and toast the message
					// whenever the code is non-empty.
					if (parameters != null
							&& !"".equals(parameters.getCode())) {
						String code = parameters.getCode();
						String message = parameters.getMessage();
						if ("1000".equals(code)) {
							sdkNotifyChange(code);
						}
						Toast.makeText(mContext, message, Toast.LENGTH_SHORT)
								.show();
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute((Activity) mContext, cmd);
	}

	private void efunRegister(final Context mContext, String userName,
			String password, String email, String advertisersName,
			String partnerName, String platForm) {
		EfunUserRegisterCmd cmd;
		// The password argument here receives whatever register passed as its confirmation
		// parameter, along with the ad names and the "android" platform string.
		cmd = new EfunUserRegisterCmd(mContext, EfunHelper.getUserName(mContext, userName),
				password, email, advertisersName, partnerName, platForm);
		String msg;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext,
					language + "_" + "progress_msg");
		} else {
			msg = EfunResourceUtil
					.findStringByName(mContext, "progress_msg");
		}
		if (EfunPlatformID
				.getInstance()
				.getPlatformmap()
				.get(EfunAdsUtil.getInstance().getAdsid()) != null)
			platformid = EfunPlatformID.getInstance().getPlatformmap()
					.get(EfunAdsUtil.getInstance().getAdsid());
		cmd.setAppPlatform(platformid);
		cmd.setCommandMsg(msg);
		cmd.setLanguage(paramLanguage);

		cmd.setPreferredUrl(preferredUrl);
		cmd.setSparedUrl(sparedUrl);

		cmd.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand cmd) {

				try {
					String response = cmd.getResponse();
					LoginParameters parameters = EfunHelper
							.StrToLoginParameters(response);
					if (parameters != null
							&& !"".equals(parameters.getCode())) {
						String code = parameters.getCode();
						String message = parameters.getMessage();
						// A successful registration is reported to the listener as a finished
						// login and fills the timestamp and sign, matching the account login flow.
						if ("1000".equals(code)) {

							plat_timeStamp = parameters.getTimestamp() + "";
							plat_sign = parameters.getSign();

							getEfunLoginListener().onFinishLoginProcess(
									parameters);
							sdkNotifyChange(code);
						} else {
							Toast.makeText(mContext, message,
									Toast.LENGTH_SHORT).show();
						}
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute((Activity) mContext, cmd);
	}

	/**
	 * Used when the response cannot be parsed or carries no usable code. It picks
	 * "notify_internet_time_out", prefixed with the language when one is set (for example
	 * "en_notify_internet_time_out").
	 */
	private void showToastSysError(Context mContext) {
		String title;
		if (!TextUtils.isEmpty(language)) {
			title = EfunResourceUtil.findStringByName(mContext, language + "_"
					+ "notify_internet_time_out");
		} else {
			title = EfunResourceUtil.findStringByName(mContext,
					"notify_internet_time_out");
		}
		Toast.makeText(mContext, title, Toast.LENGTH_SHORT).show();
	}
}
