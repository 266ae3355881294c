/*
 * Stand-in for Facebook's share dialog: shows the post; Share answers 10000 (shared), Cancel
 * answers cancelled. Nothing is posted.
 */
package com.talnora.facebook.share.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EfunFacebookShareActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView post = new TextView(this);
		post.setText(getIntent().getStringExtra("post"));
		layout.addView(post);
		layout.addView(button("Share", 10000));
		layout.addView(button("Cancel", RESULT_CANCELED));
		setContentView(layout);
	}

	private Button button(String text, final int resultCode) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(resultCode);
				finish();
			}
		});
		return button;
	}
}
