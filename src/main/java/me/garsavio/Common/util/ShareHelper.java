package me.garsavio.Common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Offers a piece of content for sharing by text message, Weibo or WeChat, through the apps on the
 * phone that accept shared text. The owning activity passes its onActivityResult calls on, so
 * that the callback hears how the share ended.
 */
public class ShareHelper {

	/** Request code of the share screens; kept within 16 bits for fragment activities. */
	public static final int REQUEST_SHARE = 5650;

	/**
	 * These equal the dialog items' positions: 短信, 新浪微博, 微信; reordering one list without the other
	 * sends content to the wrong app.
	 */
	static final int TARGET_SMS = 0;
	static final int TARGET_WEIBO = 1;
	static final int TARGET_WEIXIN = 2;

	private final Activity activity;
	private ShareCallback callback;

	/**
	 * Content of the last showShareDialog call, read by shareTo when an item is clicked.
	 */
	private String smsText;
	private String weiboText;
	private String weiboImageUrl;
	private String title;
	private String description;
	private String imageUrl;
	private String url;

	public ShareHelper(Activity activity) {
		this.activity = activity;
	}

	public void setCallback(ShareCallback callback) {
		this.callback = callback;
	}

	/**
	 * Shows the choice of share targets for one piece of content: smsText goes into a text
	 * message, weiboText (with its picture weiboImageUrl) to Weibo, and title, description and
	 * the link url (with its picture imageUrl) to WeChat.
	 */
	public void showShareDialog(String smsText, String weiboText, String weiboImageUrl,
			String title, String description, String imageUrl, String url) {
		this.smsText = smsText;
		this.weiboText = weiboText;
		this.weiboImageUrl = weiboImageUrl;
		this.title = title;
		this.description = description;
		this.imageUrl = imageUrl;
		this.url = url;

		new AlertDialog.Builder(activity)
				.setTitle("分享到")
				.setItems(new String[] {"短信", "新浪微博", "微信"}, new ShareTargetClickListener(this))
				.setNegativeButton("取消", null)
				.show();
	}

	/** Starts the app chosen for target, one of TARGET_SMS, TARGET_WEIBO, TARGET_WEIXIN. */
	void shareTo(int target) {
		Intent intent;
		// The default branch covers TARGET_WEIXIN and any other index.
		switch (target) {
			case TARGET_SMS:
				// No number after "smsto:", so the user picks the recipient; the messaging app
				// reads the text from "sms_body".
				intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
				intent.putExtra("sms_body", smsText);
				break;
			case TARGET_WEIBO:
				intent = textIntent(null, weiboText);
				if (!TextUtils.isEmpty(weiboImageUrl)) {
					intent.putExtra("image_url", weiboImageUrl);
				}
				// The chooser lists every app that accepts shared text.
				intent = Intent.createChooser(intent, "分享到新浪微博");
				break;
			default:
				// Title goes in as the subject; description and link are joined, e.g. "Read this"
				// and "u" give "Read this u".
				intent = textIntent(title, join(description, url));
				if (!TextUtils.isEmpty(imageUrl)) {
					intent.putExtra("image_url", imageUrl);
				}
				intent = Intent.createChooser(intent, "分享到微信");
				break;
		}
		try {
			// The result comes back to the activity, which must pass it to onActivityResult.
			activity.startActivityForResult(intent, REQUEST_SHARE);
		} catch (ActivityNotFoundException e) {
			// When no app can start, the callback hears the error here and no result follows.
			Toast.makeText(activity, "没有可用于分享的应用", Toast.LENGTH_SHORT).show();
			if (callback != null) {
				callback.onError("no share app");
			}
		}
	}

	/**
	 * Passes the result of the share screen to the callback: RESULT_OK is a success, anything
	 * else an error. Results for other request codes are ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Without a callback, results are dropped.
		if (requestCode != REQUEST_SHARE || callback == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			callback.onSuccess();
		} else {
			callback.onError("share cancelled");
		}
	}

	private static Intent textIntent(String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		if (!TextUtils.isEmpty(subject)) {
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		}
		// Null text becomes "" so EXTRA_TEXT is always present.
		intent.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
		return intent;
	}

	/**
	 * Either part empty gives the other one; both empty gives link as it is, null or "".
	 */
	private static String join(String text, String link) {
		if (TextUtils.isEmpty(text)) {
			return link;
		}
		if (TextUtils.isEmpty(link)) {
			return text;
		}
		return text + " " + link;
	}
}
