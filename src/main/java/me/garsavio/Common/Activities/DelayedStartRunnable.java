package me.garsavio.Common.Activities;

import me.garsavio.Common.Activities.Nearby.MainActivity;
import me.garsavio.G7Annotation.router.ActivityLauncher;

/**
 * Delayed launch of the main page; finishes the welcome page first, like openMainActivity.
 */
class DelayedStartRunnable implements Runnable {

	final WelcomeTask task;

	DelayedStartRunnable(WelcomeTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		this.task.activity.finish();
		ActivityLauncher.launch(this.task.activity, MainActivity.class);
	}
}
