package me.garsavio.Common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import me.garsavio.G7Annotation.router.Router;

/**
 * Hands links and image requests to other screens: the browser or dialer for a link, the in-app
 * web page for a link with a title, the camera and the gallery for a picture.
 */
public class UrlOpener {

	/** Route of the in-app web page; it reads the URL from extra z5 and the title from z6. */
	private static final String COMMON_WEB_ROUTE = "garsavio://utility/common_web/";

	/**
	 * Opens the link with whatever app handles it (http and https go to the browser, tel: to the
	 * dialer). Shows a short notice when no app can open it.
	 */
	public static void open(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// A context that is not an activity, such as the application, cannot start an activity
		// without a new task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Only a notice; the caller is not told that nothing opened.
			Toast.makeText(context, "无法打开链接", Toast.LENGTH_SHORT).show();
		}
	}

	/** Same as open. */
	public static void openUrl(Context context, String url) {
		open(context, url);
	}

	/**
	 * Opens the link in the app's own web page, with the title shown in its title bar.
	 */
	public static void openUrlWithTitle(Context context, String title, String url) {
		// The array alternates extra names and values.
		Router.openUrl(context, COMMON_WEB_ROUTE, new Object[] {"z5", url, "z6", title});
	}

	/**
	 * Starts the camera for a photo; it is written to output when that is not null. The result
	 * comes back to the activity's onActivityResult with requestCode.
	 */
	public static void captureImage(Activity activity, int requestCode, Uri output) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (output != null) {
			// Without an output URI, camera apps commonly return only a small thumbnail in the
			// result.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		}
		startForResult(activity, intent, requestCode);
	}

	/** Same as captureImage. */
	public static void openCamera(Activity activity, int requestCode, Uri output) {
		captureImage(activity, requestCode, output);
	}

	/**
	 * Lets the user pick an image from the gallery; its URI comes back as the result intent's
	 * data, with requestCode.
	 */
	public static void pickImage(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		// Limited to pictures of the shared media store; the returned content URI can go to
		// BitmapUtils.getPath.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startForResult(activity, intent, requestCode);
	}

	/** Same as pickImage. */
	public static void openGallery(Activity activity, int requestCode) {
		pickImage(activity, requestCode);
	}

	private static void startForResult(Activity activity, Intent intent, int requestCode) {
		try {
			activity.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			// When no app can start, only the notice shows and onActivityResult is not called for
			// this request.
			Toast.makeText(activity, "没有可用的应用", Toast.LENGTH_SHORT).show();
		}
	}
}
