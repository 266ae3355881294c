/*
 * The login activity: a button press turns its tag and the five text fields into a Request for
 * SdkListener, whose notifications come back through update. requestType is shared by both, so
 * update judges each code by the last button pressed; a null code or a successful login or
 * registration closes the screen, and other successes keep it open.
 */
package com.talnora.os.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.talnora.os.R;
import com.talnora.os.control.SdkManager.Request;
import com.talnora.os.listeners.EventListener;
import com.talnora.os.listeners.SdkListener;

import java.util.Observable;
import java.util.Observer;

/**
 * The login screen. Each button's tag is the request type it sends to SdkListener.
 */
public class PageContainer extends Activity implements Observer {
	private SdkListener sdkListener = new SdkListener();
	private EventListener eventListener = new EventListener();
	private int requestType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.efun_page_container);
		// Without this registration, update is never called and the screen cannot close itself.
		sdkListener.addObserver(this);
	}

	/**
	 * Called from the layout by every button.
	 */
	public void onRequest(View button) {
		// The tag must be a String of digits, or the cast or parseInt throws.
		requestType = Integer.parseInt((String) button.getTag());
		// Every press reads all five fields, so the layout needs all five as EditTexts whatever
		// button is pressed.
		String userName = text(R.id.user_name);
		String password = text(R.id.password);
		String secondPassword = text(R.id.second_password);
		String email = text(R.id.email);
		String facebookId = text(R.id.facebook_id);
		// Each type sends only its own fields in a fixed order, for example {user name, e-mail}
		// for type 9; unknown types send an empty array.
		String[] values;
		switch (requestType) {
		case 1:
			values = new String[] { userName, password };
			break;
		case 3:
			values = new String[] { facebookId };
			break;
		case 7:
		case 10:
			values = new String[] { userName, password, secondPassword, email };
			break;
		case 8:
			values = new String[] { userName, password, secondPassword, secondPassword };
			break;
		case 9:
			values = new String[] { userName, email };
			break;
		case 11:
			values = new String[] { userName, password, secondPassword, email, facebookId };
			break;
		default:
			values = new String[0];
		}
		sdkListener.sdkRequest(this, new Request(requestType, values));
	}

	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

	/**
	 * A null code closes the screen; a success closes it after a login or a registration.
	 */
	@Override
	public void update(Observable observable, Object code) {
		if (code != null && requestType <= 3) {
			eventListener.loginEvent(this, requestType);
		} else if (code != null && requestType == 7) {
			eventListener.registerEvent(this, requestType);
		} else if (code != null) {
			// A success after a type such as 9 returns here, so the screen stays open for the next
			// request.
			return;
		}
		finish();
	}
}
