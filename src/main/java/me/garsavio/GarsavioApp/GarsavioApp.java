package me.garsavio.GarsavioApp;

import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.BMapManager;

import me.garsavio.G7Annotation.Application.G7Application;
import me.garsavio.G7Annotation.annotation.BroadcastAction;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.G7Annotation.service.ServiceRouter;
import me.garsavio.G7Annotation.Utils.Logger;

/**
 * Base of the app's Application: keeps the process-wide instance, registers the activity and
 * service routes at start, passes its broadcasts to handleMessage and redraws badges on change.
 * Each app names its id through getAccountType and takes messages in handleMessage.
 */
public abstract class GarsavioApp extends G7Application {

	/** Broadcast by G7Activity when the launcher activity is created. */
	public static final String ACTION_USER_LAUNCH = "g7_user_launch";

	/**
	 * The tab host that shows the badges (its static refreshBadge redraws them). Named, not
	 * imported, so that this base compiles without the app's screens.
	 */
	private static final String TAB_HOST_CLASS = "me.garsavio.QDHealth.Activities.MainActivity";

	/** Cleared by HomePageActivity when opening the camera fails; the image pickers read it. */
	public static boolean hasCamera = true;

	/**
	 * Set in onCreate; null until the application has been created.
	 */
	private static GarsavioApp instance;

	/** The map SDK's manager, one for the process; made on first use. */
	private BMapManager mapManager;

	public static GarsavioApp getInstance() {
		return instance;
	}

	/** The app's id on the servers (the "app" parameter of every request). */
	public abstract int getAccountType();

	/** Called with the action and message of each broadcast the application receives. */
	public abstract void handleMessage(String action, String message);

	/**
	 * Same value as getAccountType.
	 */
	public int getAppId() {
		return getAccountType();
	}

	/** The process-wide map manager that the map screens start, stop and search through. */
	public BMapManager getMapManager() {
		// Made on first call, so a process that never shows a map never creates one.
		if (mapManager == null) {
			mapManager = new BMapManager(this);
		}
		return mapManager;
	}

	@Override
	public void onCreate() {
		// Set before super.onCreate, so whatever the base starts can already reach getInstance().
		instance = this;
		super.onCreate();
		// Runs inside Application.onCreate, so the routes exist before any activity is started.
		registerRoutes(this);
	}

	/**
	 * Registers the @Route activities and the routed services of the manifest; subclasses add
	 * their own mappings after calling this.
	 */
	protected void registerRoutes(Context context) {
		Router.registerAnnotatedActivities(context);
		ServiceRouter.scanServices(context);
	}

	/** The application's broadcast receiver (wired by G7Application): passes each one to handleMessage. */
	@BroadcastAction(actions = {ACTION_USER_LAUNCH})
	protected void onBroadcast(Context context, Intent intent) {
		// message is null when the broadcast carries no "message" extra.
		handleMessage(intent.getAction(), intent.getStringExtra("message"));
	}

	/**
	 * The badge counts in AccountManager have changed: the tab host shows them again. A message,
	 * when given, goes to handleMessage first.
	 */
	public void refreshBadges(String action, String message) {
		// A null action only redraws the badges.
		if (action != null) {
			handleMessage(action, message);
		}
		try {
			// Looked up by name on each call; a missing class or method is logged, never thrown to
			// the caller.
			Class.forName(TAB_HOST_CLASS).getMethod("refreshBadge").invoke(null);
		} catch (Exception e) {
			Logger.log("refreshBadges: " + Logger.stackTraceToString(e));
		}
	}
}
