/*
 * Shows a network image in a view that may be recycled. setImageURL with a context records the
 * URL, clears the loaded flag, shows the default image and hands the view to ImageLoader. The
 * result comes back through onBitmapLoaded, which sets loaded only when a bitmap for the current
 * URL arrives. imageURL and loaded are the state these methods share: isRequestValid compares
 * against imageURL, so a result for a URL the view has since left is dropped.
 */
package me.garsavio.Common.Widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import me.garsavio.Common.image.ImageLoader;
import me.garsavio.Common.net.ImageCallback;

/**
 * 显示网络图片的ImageView。
 * 图片由ImageLoader在后台线程下载（先查内存和磁盘缓存），下载完成后回调onBitmapLoaded；
 * 没有地址、下载中或下载失败时显示默认图片。
 */
public class WebImageView extends ImageView implements ImageCallback {
	private String imageURL = null;
	private int defaultResourceId = 0;
	// 图片在服务器上是加密存放的（crypt_images），ImageRequest以cacheEnabled传给下载器
	private boolean needEncrypt = false;
	private boolean loaded = false;
	private boolean primaryStyle = true;

	public WebImageView(Context context) {
		super(context);
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 默认图片；还没有加载到网络图片时立即显示。
	 */
	public void setDefaultResourceId(int resId) {
		defaultResourceId = resId;
		if (!loaded) {
			showDefaultImage();
		}
	}

	public void setNeedEncrypt(boolean needEncrypt) {
		this.needEncrypt = needEncrypt;
	}

	/**
	 * Read by ImageLoader as the request's cacheEnabled flag, which the downloader takes as the
	 * encrypted-image path; so it answers the setNeedEncrypt value.
	 */
	public boolean isCacheEnabled() {
		return needEncrypt;
	}

	public boolean isPrimaryStyle() {
		return primaryStyle;
	}

	/**
	 * 网络图片已经显示出来。
	 */
	public boolean isLoaded() {
		return loaded;
	}

	public String getImageURL() {
		return imageURL;
	}

	/**
	 * 只记录地址，不加载；由调用者把本view交给ImageLoader。
	 */
	public void setImageURL(String url) {
		// A null or changed URL marks the view as not loaded. The same URL keeps the flag, so an
		// image already shown is not treated as stale.
		if (url == null || !url.equals(imageURL)) {
			loaded = false;
		}
		imageURL = url;
	}

	/**
	 * 记录地址并开始加载。同一地址已经显示时不再加载。
	 */
	public void setImageURL(String url, Context context) {
		if (TextUtils.isEmpty(url)) {
			imageURL = url;
			loaded = false;
			showDefaultImage();
			return;
		}
		// After "a" has been shown, a second setImageURL("a", ctx) returns here. If "a" is still
		// downloading, loaded is false, so the view is queued again.
		if (loaded && url.equals(imageURL)) {
			return;
		}
		imageURL = url;
		loaded = false;
		// The default image replaces whatever the view showed before, such as a bitmap for its
		// previous URL, until the new one arrives.
		showDefaultImage();
		ImageLoader.getInstance(context).displayImage(this);
	}

	public void loadImage(String url, Context context) {
		setImageURL(url, context);
	}

	public void setImageUrl(String url, Context context) {
		setImageURL(url, context);
	}

	private void showDefaultImage() {
		// 0 means no default was set, so the view is left empty instead.
		if (defaultResourceId != 0) {
			setImageResource(defaultResourceId);
		} else {
			setImageDrawable(null);
		}
	}

	// ImageCallback

	/**
	 * Inactive once its activity is finishing, so late downloads are dropped.
	 */
	@Override
	public boolean isActive() {
		Context context = getContext();
		// A context that is not an Activity always counts as active.
		return !(context instanceof Activity) || !((Activity) context).isFinishing();
	}

	/**
	 * A recycled view may have been given another URL meanwhile.
	 */
	@Override
	public boolean isRequestValid(String url) {
		return url != null && url.equals(imageURL);
	}

	@Override
	public void onBitmapLoaded(Bitmap bmp, String url) {
		if (!isRequestValid(url)) {
			return;
		}
		// A null bitmap is a failed download. The default image comes back and loaded stays false,
		// so setting the same URL again retries it.
		if (bmp == null) {
			loaded = false;
			showDefaultImage();
		} else {
			loaded = true;
			setImageBitmap(bmp);
		}
	}
}
