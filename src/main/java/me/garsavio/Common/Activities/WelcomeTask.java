/*
 * Paces the welcome page. The start time is taken on the main thread and the screen is measured in
 * the background. On completion, the main page opens once at least two seconds have passed since
 * the start.
 */
package me.garsavio.Common.Activities;

import android.os.AsyncTask;
import android.os.Handler;

class WelcomeTask extends AsyncTask {

	private long startTime;
	final WelcomeActivity activity;

	WelcomeTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the background thread, called from doInBackground.
	 */
	protected Void measureDisplay(Void... params) {
		this.activity.measureScreen();
		return null;
	}

	// 欢迎页至少显示2秒
	protected void finishAfterMinimumDelay(Void result) {
		long now = System.currentTimeMillis();
		// For example, a start at 1000 ms and completion at 1500 ms give an end of 3000 ms, so the
		// launch is posted 1500 ms later. Completion exactly at the end also posts, with zero
		// delay.
		long endTime = this.startTime + 2000L;
		if (now > endTime) {
			this.activity.openMainActivity();
		} else {
			// The handler uses the main looper, so DelayedStartRunnable calls openMainActivity on
			// the UI thread.
			Handler handler = new Handler(this.activity.getMainLooper());
			handler.postDelayed(new DelayedStartRunnable(this), endTime - now);
		}

	}

	@Override
	protected Object doInBackground(Object[] params) {
		// WelcomeActivity passes a Void array to execute, so this cast holds.
		return this.measureDisplay((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.finishAfterMinimumDelay((Void) result);
	}

	@Override
	protected void onPreExecute() {
		this.startTime = System.currentTimeMillis();
	}
}
