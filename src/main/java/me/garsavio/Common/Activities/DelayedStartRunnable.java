package me.garsavio.Common.Activities;

/**
 * Delayed launch of the main page, through openMainActivity.
 */
class DelayedStartRunnable implements Runnable {

	final WelcomeTask task;

	DelayedStartRunnable(WelcomeTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		this.task.activity.openMainActivity();
	}
}
