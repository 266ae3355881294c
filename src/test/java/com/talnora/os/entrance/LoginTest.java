/*
 * Robolectric tests of the login flow from the game's side. efunLogin opens PageContainer; the
 * test types into its fields, presses a button and waits for the progress dialog to close. It then
 * checks the answers the game's OnEfunLoginListener received, the toasts, EventListener.loginType
 * and whether the screen finished. The tests cover registration, account, device and Facebook
 * login, the account requests that keep the screen open, closing, language, answer parsing and the
 * float button.
 */
package com.talnora.os.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talnora.os.R;
import com.talnora.os.listeners.EventListener;
import com.talnora.os.listeners.SdkListener;
import com.talnora.os.ui.PageContainer;
import com.talnora.os.util.EfunHelper;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * Every answer the game's listener receives, in order; a refused request adds none.
	 */
	private final List<LoginParameters> answers = new ArrayList<LoginParameters>();
	private Activity game;

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** The game's efunLogin, then the screen it opens. */
	private PageContainer open() {
		EfunPlatform.getInstance().efunLogin(game, new OnEfunLoginListener() {
			@Override
			public void onFinishLoginProcess(LoginParameters parameters) {
				answers.add(parameters);
			}
		});
		// Under Robolectric, efunLogin only records the started activity, so the screen is built
		// from that intent.
		return Robolectric.buildActivity(PageContainer.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	/** Types user name, password, second password, e-mail and Facebook id, presses the button, waits. */
	private void press(PageContainer page, int button, String... fields) throws InterruptedException {
		int[] ids = { R.id.user_name, R.id.password, R.id.second_password, R.id.email, R.id.facebook_id };
		// Fields past the values given are set to "", so each press overwrites what the previous
		// press typed.
		for (int i = 0; i < ids.length; i++) {
			((EditText) page.findViewById(ids[i])).setText(i < fields.length ? fields[i] : "");
		}
		page.findViewById(button).performClick();
		// Waits while the latest dialog is showing, at most 500 rounds of 5 ms, running the main
		// looper each round so that results posted to it are delivered; with no dialog it returns
		// at once.
		for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void efunLoginOpensTheLoginScreen() {
		PageContainer page = open();
		assertTrue(page.findViewById(R.id.user_name) instanceof EditText);
		assertEquals("en_US", com.talnora.os.control.Controls.instance().getAssignLanguage());
	}

	@Test
	public void registerLogsInOnceAndRefusesATakenName() throws Exception {
		PageContainer page = open();
		// The padded, mixed-case name is stored as "alice" because user names are trimmed and
		// lower-cased before sending.
		press(page, R.id.register, " Alice ", "pw", "pw", "alice@example.com");
		assertEquals("1000", answers.get(0).getCode());
		assertFalse(answers.get(0).getUserId().isEmpty());
		assertEquals("alice", SdkListener.plat_userName);
		assertFalse(SdkListener.plat_timeStamp.isEmpty() || SdkListener.plat_sign.isEmpty());
		// Registration is request type 7, so PageContainer.update reports it as a registration and
		// finishes the screen.
		assertEquals(7, EventListener.loginType);
		assertTrue(page.isFinishing());

		page = open();
		// Registering the same name again fails: a toast, no new answer, and the screen stays
		// open.
		press(page, R.id.register, "alice", "pw", "pw", "alice@example.com");
		assertEquals("the user name is taken", ShadowToast.getTextOfLatestToast());
		assertEquals(1, answers.size());
		assertFalse(page.isFinishing());
	}

	@Test
	public void accountLoginChecksThePassword() throws Exception {
		PageContainer page = open();
		press(page, R.id.register, "bob", "pw", "pw", "bob@example.com");
		page = open();
		// A wrong password only shows a toast; the same screen then accepts the right one.
		press(page, R.id.login, "bob", "wrong");
		assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
		assertFalse(page.isFinishing());
		press(page, R.id.login, "bob", "pw");
		assertEquals("1000", answers.get(1).getCode());
		// Logging in returns the user id that the registration created.
		assertEquals(answers.get(0).getUserId(), answers.get(1).getUserId());
		assertEquals(1, EventListener.loginType);
		assertTrue(page.isFinishing());
	}

	@Test
	public void deviceAndFacebookLoginCreateTheAccountTheFirstTime() throws Exception {
		// Each successful press finishes its screen, so every press opens a new one.
		press(open(), R.id.device_login);
		assertEquals(2, EventListener.loginType);
		press(open(), R.id.device_login);
		press(open(), R.id.facebook_login, "", "", "", "", "fb-100");
		assertEquals(3, EventListener.loginType);
		press(open(), R.id.facebook_login, "", "", "", "", "fb-100");
		// Code 1006 comes on the first device or Facebook login, when the account is created, and
		// 1000 after that; entries 0 to 3 are device, device, Facebook, Facebook.
		assertEquals("1006", answers.get(0).getCode());
		assertEquals("1000", answers.get(1).getCode());
		assertEquals("1006", answers.get(2).getCode());
		assertEquals("1000", answers.get(3).getCode());
	}

	@Test
	public void accountRequestsKeepTheScreenOpen() throws Exception {
		WifiInfo device = ShadowWifiInfo.newInstance();
		shadowOf(device).setMacAddress("aa:bb:cc:00:00:01");
		// Gives the device a Wi-Fi MAC address before the device is bound.
		shadowOf((WifiManager) game.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(device);
		PageContainer page = open();
		press(page, R.id.bind_device, "carol", "pw", "pw", "carol@example.com");
		assertEquals("bind succeeded", ShadowToast.getTextOfLatestToast());
		press(page, R.id.change_password, "carol", "bad", "new");
		assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
		press(page, R.id.change_password, "carol", "pw", "new");
		assertEquals("password changed", ShadowToast.getTextOfLatestToast());
		press(page, R.id.retrieve_password, "carol", "", "", "other@example.com");
		assertEquals("the e-mail does not match", ShadowToast.getTextOfLatestToast());
		press(page, R.id.retrieve_password, "carol", "", "", "carol@example.com");
		assertEquals("the password was sent to carol@example.com", ShadowToast.getTextOfLatestToast());
		press(page, R.id.bind_facebook, "dave", "pw", "pw", "dave@example.com", "fb-200");
		assertEquals("bind succeeded", ShadowToast.getTextOfLatestToast());
		assertFalse(page.isFinishing());
		// None of these requests is a login or a registration, so update leaves the screen open
		// and the game gets no answer.
		assertTrue(answers.isEmpty());

		press(page, R.id.facebook_login, "", "", "", "", "fb-200");
		press(open(), R.id.device_login);
		press(open(), R.id.login, "carol", "new");
		assertEquals("1000", answers.get(0).getCode());
		assertEquals("1000", answers.get(1).getCode());
		// The device login and carol's login give the same user id, since the device was bound to
		// carol.
		assertEquals(answers.get(1).getUserId(), answers.get(2).getUserId());
	}

	@Test
	public void closeAnswers1101AndAnEmptyNameIsRefused() throws Exception {
		PageContainer page = open();
		// An empty name is refused with a toast, and no answer is sent.
		press(page, R.id.login, "", "pw");
		assertEquals("the user name is empty", ShadowToast.getTextOfLatestToast());
		press(page, R.id.close);
		// Close answers the game with code 1101 and closes the screen.
		assertEquals("1101", answers.get(0).getCode());
		assertTrue(page.isFinishing());
	}

	@Test
	public void anAssignedLanguageNamesTheTexts() throws Exception {
		PageContainer page = open();
		// Though assigned after the screen opened, the language still picks the progress message
		// of the next request.
		EfunPlatform.getInstance().efunAssignLanguage("zh_TW");
		page.findViewById(R.id.login).performClick();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(game.getString(R.string.zh_tw_progress_msg), shadowOf(dialog).getMessage());
	}

	@Test
	public void answersThatAreEmptyOrNotJsonAreNull() {
		// Covers the null cases of EfunHelper.StrToLoginParameters: empty, null and non-JSON
		// input.
		assertNull(EfunHelper.StrToLoginParameters(""));
		assertNull(EfunHelper.StrToLoginParameters(null));
		assertNull(EfunHelper.StrToLoginParameters("<html>502</html>"));
		LoginParameters parameters = EfunHelper.StrToLoginParameters("{\"code\":\"1000\",\"timestamp\":12}");
		assertEquals("1000", parameters.getCode());
		assertEquals(12, parameters.getTimestamp());
	}

	@Test
	public void theFloatButtonShowsTheUserName() throws Exception {
		press(open(), R.id.register, "erin", "pw", "pw", "erin@example.com");
		EfunPlatform platform = EfunPlatform.getInstance();
		// The float button is the content's first child and shows the registered user name.
		platform.efunCreateFloatView(game, "1", "s1", "r1", "hero", "10", "", "c1", false);
		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		TextView button = (TextView) content.getChildAt(0);
		assertEquals("erin", button.getText().toString());
		assertEquals(-1, EventListener.loginType);
		// Hiding sets the same button to GONE and showing sets it to VISIBLE; removing takes it
		// out of the content.
		platform.efunHiddenFloatView(game);
		assertEquals(View.GONE, button.getVisibility());
		platform.efunVisibilityFloatView(game);
		assertEquals(View.VISIBLE, button.getVisibility());
		platform.efunRemoveFloatView(game);
		assertEquals(0, content.getChildCount());
	}
}
