/*
 * Stand-in for the SDK core's command runner: shows the command's message in a progress dialog,
 * does the command's work off the main thread, then calls its callback on the main thread.
 */
package com.talnora.core.task;

import android.app.Activity;
import android.app.ProgressDialog;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunCommandExecute {
	private static EfunCommandExecute execute = null;

	public static EfunCommandExecute getInstance() {
		if (execute == null) {
			execute = new EfunCommandExecute();
		}
		return execute;
	}

	public void asynExecute(final Activity activity, final EfunCommand cmd) {
		final ProgressDialog dialog = ProgressDialog.show(activity, null, cmd.getCommandMsg());
		new Thread(new Runnable() {
			@Override
			public void run() {
				cmd.execute();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						cmd.getCallback().cmdCallBack(cmd);
					}
				});
			}
		}).start();
	}
}
