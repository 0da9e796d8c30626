/*
 * Application class that returns account type 5, adds one URL route after the base routes, and
 * starts three background services by route name at launch.
 */
package me.garsavio.QDHealth;

import android.content.Context;

import me.garsavio.Common.net.ApiConfig;
import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.G7Annotation.service.ServiceRouter;
import me.garsavio.QDHealth.Activities.AskDoctor.MineProblemDetailActivity;

public class QDHealthApp extends GarsavioApp {

	public static String getBaseUrl() {
		return ApiConfig.toServer("http://backend.example");
	}

	@Override
	public int getAccountType() {
		return 5;
	}

	@Override
	public void handleMessage(final String s, final String s2) {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Each name must already be in ServiceRouter's routes; an unknown name only logs an error.
		ServiceRouter.startRoute(this, "news_pull");
		ServiceRouter.startRoute(this, "replies_pull");
		ServiceRouter.startRoute(this, "replies_push");
	}

	@Override
	protected void registerRoutes(Context context) {
		// Registers the mine-problem detail screen after the base routes.
		super.registerRoutes(context);
		Router.registerURL("garsavio://problem/mine/", MineProblemDetailActivity.class);
	}
}
