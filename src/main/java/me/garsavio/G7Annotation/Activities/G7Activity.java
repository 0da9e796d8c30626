/*
 * Serves as a base activity whose setup is driven by annotations on the subclass. onCreate applies
 * the FullScreen flags and broadcasts a launch action when this is the launcher activity. It then
 * runs the login check; only if that passes does setupLayout set the Layout content, inject intent
 * extras and register a receiver. Each setContentView call re-runs view injection and click
 * binding, and onDestroy unregisters the receiver and flushes the HTTP response cache.
 */
package me.garsavio.G7Annotation.Activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import me.garsavio.G7Annotation.Utils.BroadcastUtils;
import me.garsavio.G7Annotation.Utils.BundleInjector;
import me.garsavio.G7Annotation.Utils.ClickBinder;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.annotation.FullScreen;
import me.garsavio.G7Annotation.annotation.Layout;
import me.garsavio.G7Annotation.annotation.LoginRequired;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.G7Annotation.router.Router;

public abstract class G7Activity extends FragmentActivity {

	/**
	 * Set in setupLayout and cleared in onDestroy; the null check in setupLayout keeps a second
	 * setup from registering twice.
	 */
	protected BroadcastReceiver receiver = null;

	/**
	 * The last toast shown, cancelled before the next one so these helpers never stack toasts.
	 */
	private Toast toast;

	/**
	 * Override this method to skip login check in a subclass
	 * @return true to skip login check, false otherwise
	 */
	protected boolean skipsLoginCheck() {
		return false;
	}

	/**
	 * True only when the class carries LoginRequired and skipsLoginCheck has not been overridden
	 * to return true.
	 */
	protected boolean requiresLogin() {
		return (getClass().getAnnotation(LoginRequired.class) != null &&
				!skipsLoginCheck());
	}

	public void showDialog2(int titleId, int messageId,
							DialogInterface.OnClickListener onClickListener) {
		showAlertDialog(getString(titleId), getString(messageId), onClickListener);
	}

	/**
	 * A non-zero id wins. Otherwise idStr is looked up as a layout resource in this package, so
	 * idStr "activity_main" resolves through getIdentifier; a name that resolves to 0 leaves no
	 * content view set.
	 */
	protected void setupLayout(Bundle savedInstanceState) {
		Layout layoutAnnotation = getClass().getAnnotation(Layout.class);
        if (layoutAnnotation != null) {
			int layoutId = layoutAnnotation.id();
			if (layoutId != 0) {
                setContentView(layoutId);
			} else {
				String layoutName = layoutAnnotation.idStr();
				if (!TextUtils.isEmpty(layoutName)) {
					layoutId = getResources().getIdentifier(layoutName, "layout", getPackageName());
					if (layoutId != 0) {
						setContentView(layoutId);
					}
				}
			}
		}

        // Runs whether or not a layout was found, after setContentView has injected the views.
        injectExtras();

		if (receiver == null) {
			Pair<BroadcastReceiver, IntentFilter> pair = BroadcastUtils.createReceiver(this, this);
			if (pair != null) {
				receiver = pair.first;
				registerReceiver(pair.first, pair.second);
			}
		}
	}

	/**
	 * A null title or message is simply omitted. The dialog gets a single OK button wired to the
	 * listener.
	 */
	protected void showAlertDialog(String title, CharSequence message, DialogInterface.OnClickListener onClickListener) {
		AlertDialog carrierDialog = new AlertDialog.Builder(this).create();
		if (title != null) {
			carrierDialog.setTitle(title);
		}
		if (message != null) {
			carrierDialog.setMessage(message);
		}
		carrierDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), onClickListener);
		carrierDialog.show();
	}

	protected void injectExtras() {
		BundleInjector.injectFromBundle(this, getIntent().getExtras());
	}

	protected void showToast(String message, int length) {
    	if (toast != null) {
    		toast.cancel();
    	}
    	toast = Toast.makeText(this, message, length);
    	toast.show();
    }
    
    public void showShortToast(String message) {
    	showToast(message, Toast.LENGTH_SHORT);
    }

	public void showShortToastRes(int rid) {
		showToast(getString(rid), Toast.LENGTH_SHORT);
	}

    /**
     * requestWindowFeature has to come before any content view is set, which is why the FullScreen
     * flags are applied before setupLayout.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FullScreen annotation = (FullScreen) getClass().getAnnotation(FullScreen.class);
		if (annotation != null) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		if (getClass().getName().equals(ActivityLauncher.getLaunchActivityName())) {
			Intent intent = new Intent();
			intent.setAction("g7_user_launch");
			sendBroadcast(intent);
		}
		// When the login check redirects, setupLayout is skipped, so no layout, extras or receiver
		// are set up.
		if (ensureLoggedIn()) {
			setupLayout(savedInstanceState);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		// From API 14 up, flush is called on the installed cache through reflection. Any failure
		// is printed and swallowed, so destruction continues.
		if (Build.VERSION.SDK_INT >= 14) {
			HttpResponseCache cache = HttpResponseCache.getInstalled();
			if (cache != null) {
				try {
					Class.forName("android.net.http.HttpResponseCache").getMethod("flush").invoke(cache);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Whenever requiresLogin is true, the activity finishes and opens the annotation's route. It
	 * forwards the an_url and an_from extras (empty strings when absent) plus the whole extras
	 * bundle, which may be null, and then returns false.
	 */
	protected boolean ensureLoggedIn() {
		if (requiresLogin()) {
			Bundle extras = getIntent().getExtras();
			String url = "";
			if (extras != null) {
				if (extras.containsKey("an_url")) {
					url = extras.getString("an_url");
				}
			}

			String from = "";
			if (extras != null) {
				if (extras.containsKey("an_from")) {
					from = extras.getString("an_from");
				}
			}
			finish();
			LoginRequired annotation = (LoginRequired) getClass().getAnnotation(LoginRequired.class);
			// The array alternates keys and values: an_login_url, an_login_bundle and an_from.
			Router.open(this, annotation.route(),
                    new Object[]{"an_login_url", url, "an_login_bundle", extras, "an_from", from});
			return false;
		}
		return true;
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		applyInjections();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		applyInjections();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		ViewInjector.injectViews(this, this);
		applyInjections();
	}

	protected void applyInjections() {
		ViewInjector.injectViews(this, this);
		ClickBinder.bindClicks(this, this);
	}
}
