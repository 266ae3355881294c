/*
 * Stand-in for the float-view module: a small floating button showing the user name, added to
 * the activity's window; pause hides it, resume shows it, destroy removes it.
 */
package com.talnora.enmulti.game.entrance;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.talnora.enmulti.game.bean.EfunPlatformParamsBean;

public class EfunPlatformFloatViewManager {
	private static EfunPlatformFloatViewManager manager = null;
	private String playerArea;
	private Button floatView;

	public static EfunPlatformFloatViewManager getInstance() {
		if (manager == null) {
			manager = new EfunPlatformFloatViewManager();
		}
		return manager;
	}

	public void setPlayerArea(Context context, String playerArea) {
		this.playerArea = playerArea;
	}

	public void efunCreateFloatView(Context context, EfunPlatformParamsBean bean) {
		efunDestoryFloatView(context);
		floatView = new Button(context);
		floatView.setText(bean.getUname());
		((Activity) context).addContentView(floatView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
	}

	public void efunPauseAndStopFloatView(Context context) {
		if (floatView != null) {
			floatView.setVisibility(View.GONE);
		}
	}

	public void efunResumeFloatView(Context context) {
		if (floatView != null) {
			floatView.setVisibility(View.VISIBLE);
		}
	}

	public void efunDestoryFloatView(Context context) {
		if (floatView != null) {
			((ViewGroup) floatView.getParent()).removeView(floatView);
			floatView = null;
		}
	}
}
