/*
 * Presents one news article. The page itself is rendered in a web view from the wap API URL. A
 * separate detail request fetches the news record, whose counts, favor state and flags drive the
 * bottom bar and the title button. onCreate injects the views, wires the listeners, starts the
 * detail fetch and renders an empty state, then builds the web view and loads the page. Comments
 * are sent through NewsCommentRequest with the current replyTo. Favors are applied on screen
 * before NewsFavorRequest goes out. Sharing goes through ShareHelper, with this activity as its
 * callback.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;
import java.util.Locale;

import me.garsavio.GarsavioApp.AppInfo;
import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.Activities.AskDoctor.MineProblemDetailActivity;
import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.Data.MediaCenterNews;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.util.ShareCallback;
import me.garsavio.Common.util.ShareHelper;
import me.garsavio.Common.Widget.CaptureBackKeyEditText;
import me.garsavio.Common.Widget.HTML5WebView;
import me.garsavio.Common.net.ApiConfig;
import me.garsavio.Common.api.NewsCommentRequest;
import me.garsavio.Common.api.NewsDetailFetchRequest;
import me.garsavio.Common.api.NewsFavorRequest;
import me.garsavio.Common.api.WeiboRegisterRequest;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.R;

@Route(url = "garsavio://mediacenter/news/detail/")
public class MediaCenterNewsDetailActivity extends CYDoctorNetworkActivity implements
		ShareCallback {
	public final static int REQUEST_LOAD = 901;

	@InjectView(name = "comment_area")
	private LinearLayout mCommentArea;
	@InjectView(name = "non_comment_area")
	private LinearLayout mNonCommentArea;
	@InjectView(name = "ask_doc_area")
	private LinearLayout mAskDocArea;
	@InjectView(name = "ask_doc")
	private TextView mAskProblemButton;

	@InjectView(name = "reply_edit")
	CaptureBackKeyEditText mCommentInput;

	@InjectView(name = "reply_button")
	private TextView mCommentInputHint;
	
	@InjectView(name = "favor_bar_layout")
	LinearLayout favorBottomLayout;

	protected static final int REQUEST_COMMENT = 902;
	@InjectView(name = "webview_back")
	ImageView backImageView;
	@InjectView(name = "webview_forward")
	ImageView forwardImageView;
	@InjectView(name = "webview_bottom_layout")
	LinearLayout webviewBottomLayout;

	/**
	 * Created with this activity; onActivityResult forwards every result to it before the base
	 * class sees it.
	 */
	private ShareHelper shareHelper = new ShareHelper(this);
	/**
	 * Becomes true as soon as toggleFavor applies any local favor change.
	 */
	boolean favorChanged = false;
	/**
	 * Read lazily from shared preferences by loadSinaToken; null means not read yet.
	 */
	private String sinaToken = null;
	private String sinaUserName = null;

	/**
	 * Set in onCreate when the launching intent carries the health alert action; onBackPressed
	 * then also opens the main route.
	 */
	private boolean fromHealthAlert = false;

	int newsId;
	@InjectView(name = "comment_finish")
	View commitCommentView;
	String replyTo;
	/**
	 * Static, so it is shared by every instance of this activity for the life of the process;
	 * onCreate checks it to decide the initial favor icon.
	 */
	static Set favoredNewsIds = new HashSet();
	/**
	 * Null until it is set from outside onCreate. refreshNewsViews and updateCommentVisibility
	 * handle null, but updateAskButton, toggleFavor and the share methods read it directly, so
	 * they must run only once it is set.
	 */
	MediaCenterNews news;
	protected HTML5WebView webView;

	private WebViewClient webViewClient = new NewsWebViewClient(this);

	/**
	 * True shows the normal star and false shows the highlighted one, so callers pass the negation
	 * of the favor state, as refreshNewsViews does with !news.isFavor().
	 */
	void setFavorIcon(boolean isFavor) {
		ImageView image = (ImageView) findViewById(R.id.favor_image);
		if (isFavor) {
			image.setImageResource(R.drawable.news_bottom_star_normal);
		} else {
			image.setImageResource(R.drawable.news_bottom_star_highlight);
		}
	}

	/**
	 * Shows the comment progress dialog, then sends the text as a reply to replyTo (null for a
	 * top-level comment); CommentSubmitCallback also receives the text.
	 */
	final void submitComment(String text) {
		showDialog(REQUEST_COMMENT);
		NewsCommentRequest request = new NewsCommentRequest(newsId, text,
				replyTo, new CommentSubmitCallback(this, text));
		request.submitTo(getRequestManager());
	}

	/**
	 * Always collapses back to the non-comment area. needComment chooses between the comment hint
	 * button and the ask-doctor area, and a null news counts as no comments.
	 */
	final void updateCommentVisibility() {
		boolean needComment = news != null && news.isNeedComment();
		mCommentArea.setVisibility(View.GONE);
		mNonCommentArea.setVisibility(View.VISIBLE);
		mCommentInputHint.setVisibility(needComment ? View.VISIBLE : View.GONE);
		mAskDocArea.setVisibility(needComment ? View.GONE : View.VISIBLE);
	}

	/**
	 * While news is null, as right after onCreate, the counts are blanked and the favor icon and
	 * ask button are left untouched.
	 */
	final void refreshNewsViews() {
		updateCommentVisibility();
		updateCommentTitle();
		TextView favorNumView = (TextView) findViewById(R.id.favor_num);
		TextView shareNumView = (TextView) findViewById(R.id.share_num);
		if (news == null) {
			favorNumView.setText("");
			shareNumView.setText("");
		} else {
			favorNumView.setText("" + news.getFavorNum());
			shareNumView.setText("分享 " + news.getShareNum());
			setFavorIcon(!news.isFavor());
			updateAskButton();
		}

	}

	private void updateCommentTitle() {
		// The title button appears only when comments are enabled and at least one exists; for
		// example, 5 comments gives the label "5评论". This method never hides it again.
		if (news != null && news.isNeedComment() && news.getCommentNum() > 0) {
			this.getTitleBar().setRightButtonVisibility(View.VISIBLE);
			this.getTitleBar().setRightButton(news.getCommentNum() + "评论",
					new RefreshClickListener(this));
		}
	}

	final void openComments() {
		// Opens the comment activity with "z0" set to this id, which that activity uses to build
		// its default thread URL.
		Router.open(this, "garsavio://mediacenter/news/comments/", new Object[]{"z0", newsId});
	}

	/**
	 * Must run after ViewInjector, because it wires the injected back and forward buttons; zoom
	 * and the wide viewport are turned off.
	 */
	private void initWebView() {
		webView = new HTML5WebView(this);
		((ViewGroup) findViewById(R.id.webview)).addView(webView);
		webView.clearView();
		WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginsEnabled(true);
		settings.setBlockNetworkImage(true);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(false);
		webView.setWebViewClient(webViewClient);
		backImageView.setOnClickListener(new BackClickListener(this));
		forwardImageView.setOnClickListener(new ForwardClickListener(this));
		webView.setBackgroundColor(0xffffffff);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
	}

	private void loadSinaToken() {
		// Preferences are read only while both values are null. Afterwards they are strings (empty
		// when nothing is stored), so later calls return at once.
		if (sinaToken == null && sinaUserName == null) {
			SharedPreferences prefs = this.getSharedPreferences(
					"garsavio_3party_login", 0);
			sinaToken = prefs.getString("sina_token", "");
			sinaUserName = prefs.getString("sina_user", "");
		}

	}

	private void loadNewsDetail() {
		NewsDetailFetchRequest request = new NewsDetailFetchRequest(newsId,
				new NewsLoadCallback(this));
		request.submitTo(getRequestManager());
	}

	/**
	 * Chooses the ask button's target. A doctor id leads to the doctor profile. Otherwise, a
	 * product with a store URL and a rating other than "b" relabels the button and copies that
	 * URL. Failing both, it opens the map popup. A product rated "b" leaves the listener
	 * unchanged.
	 */
	private void updateAskButton() {
		if (!news.isNeedComment()) {
			mAskProblemButton.setVisibility(View.VISIBLE);
		}

		String doctorId = news.getDoctorId();
		if (!TextUtils.isEmpty(doctorId)) {
			mAskProblemButton
					.setOnClickListener(new DoctorProfileClickListener(this));
		} else if (news.getProduct() != null && !TextUtils.isEmpty(news.getProduct().getStoreUrl())) {
			if (!"b".equals(news.getProduct().getRating())) {
				mAskProblemButton.setText("详情");
				String storeUrl = news.getProduct().getStoreUrl();
				mAskProblemButton.setOnClickListener(new CopyTextClickListener(
						this, storeUrl));

			}
		} else {
			mAskProblemButton
					.setOnClickListener(new MapPopupClickListener(this));
		}
	}

	final void openMineProblemDetail() {
		ActivityLauncher.launch(this, MineProblemDetailActivity.class);
	}

	/**
	 * Swaps the whole comment area in; updateCommentVisibility swaps it back out.
	 */
	public void showCommentInput(String replyTo) 
	{
		this.replyTo = replyTo;
		mCommentArea.setVisibility(View.VISIBLE);
		mNonCommentArea.setVisibility(View.GONE);

		if (replyTo == null) {
			mCommentInput.setHint("发表评论");
		} else {
			mCommentInput.setHint("回复评论");
		}
		mCommentInput.requestFocus();

		InputMethodManager inputManager = (InputMethodManager) mCommentInput
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(mCommentInput, 0);
	}

	/**
	 * Updates the count and icon before the request is sent; for example, favorNum 10 with favor
	 * true shows 11. The callback is given the requested state.
	 */
	protected void toggleFavor(boolean favor) {
		favorChanged = true;
		news.setFavorNum(news.getFavorNum() + (favor ? 1 : -1));
		TextView textView = (TextView) findViewById(R.id.favor_num);
		textView.setText("" + news.getFavorNum());
		setFavorIcon(!favor);
		NewsFavorRequest request = new NewsFavorRequest(this.newsId, favor,
				new MediaCenterNewsDetailFavorCallback(this, favor));
		request.submitTo(this.getRequestManager());

	}

	/**
	 * Share success: when a Weibo token is stored, registers the share for this news id, with no
	 * callback.
	 */
	@Override
	public void onSuccess() {
		loadSinaToken();
		if (!TextUtils.isEmpty(sinaToken))
			getRequestManager().execute(
					new WeiboRegisterRequest(newsId, sinaToken, sinaUserName,
							null));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		shareHelper.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The normal back handling runs first; the main route opens afterwards only when launched from
	 * a health alert.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (this.fromHealthAlert) {
			Router.open(this, "garsavio://main/", new Object[]{"f0", 0});
		}
	}

	/**
	 * Errors from the share flow are ignored.
	 */
	@Override
	public void onError(String error) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_center_news_view);
		// The loading dialog is shown before injection; the detail request and the empty-state
		// render follow once the extras are read.
		showDialog(REQUEST_LOAD);
		ViewInjector.injectViews(this, this);
		favorBottomLayout.setVisibility(View.GONE);
		mCommentInput.setOnPreKeyListener(new MediaCenterNewsDetailKeyListener(this));
		mCommentInputHint.setOnClickListener(new ReplyClickListener(this));
		commitCommentView.setOnClickListener(new CommentClickListener(this));

		Bundle bundle = getIntent().getExtras();
		// getInt without a default returns 0 when "z0" is missing.
		newsId = bundle.getInt("z0");
		loadNewsDetail();
		refreshNewsViews();

		initWebView();

		// Example: width 1080 and id 42 give .../api/news/42/wap/?w=1080&platform=android&...; the
		// version and device id are URL-encoded with the platform's default charset.
		int width = this.getWindowManager().getDefaultDisplay().getWidth();
		String url = String.format(Locale.US,
				"%s/api/news/%d/wap/?w=%d&platform=android&version=%s&device_id=%s&app=%d",
				ApiConfig.getApiHost(), newsId, width,
				URLEncoder.encode(AppInfo.getVersion()),
				URLEncoder.encode(DeviceInfo.getInstance(this).getUniqueId()),
				((GarsavioApp) getApplication()).getAppId());
		Log.v("WEBURL", url);

		webView.loadUrl(url);
		// newsId is boxed to an Integer for the lookup, so entries only match if they are
		// Integers.
		if (favoredNewsIds.contains(newsId)) {
			setFavorIcon(false);
		}
		findViewById(R.id.favor_area).setOnClickListener(new FavorClickListener(this));

		findViewById(R.id.share_area).setOnClickListener(new ShareClickListener(this));
		String action = this.getIntent().getAction();

		if ("me.garsavio.GarsavioDoctor.HealthAlertActivity.FROMALERT".equals(action))
			this.fromHealthAlert = true;
		this.getTitleBar().setTitle("健康播报");
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// The loading and comment dialogs each have their own cancel handler, both given this
		// activity.
		case REQUEST_LOAD: {
			dialog = DialogFactory
					.createProgressDialog(
							this,
							this.getString(R.string.loading),
							new MediaCenterNewsDetailCancelDismisser(
									this));
			break;
		}
		case REQUEST_COMMENT: {
			dialog = DialogFactory
					.createProgressDialog(
							this,
							"正在发布评论",
							new MediaCenterNewsDetailCancelDismisserSecond(
									this));
			break;
		}
		// Other ids are left to the base class.
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the HTML5WebView's own handling; only when it cannot handle
		// back does the activity take the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canHandleBack()) {
			webView.handleBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The web view state is stored in the same bundle as the activity state.
		webView.saveState(outState);
	}

	protected String getSmsShareText() {
		return this.news.getDigest();
	}

	/**
	 * Example: id 42 and stored user u1 give the digest, a space, then the web host plus
	 * /api/news/42/web/su1/; with no stored user the name part is empty.
	 */
	protected String getShareText() {
		loadSinaToken();
		String url = ApiConfig.getWebHost()
				+ "/api/news/" + newsId
				+ "/web/s" + this.sinaUserName + "/";
		return news.getDigest() + " " + url;
	}

	protected void share() {
		// This link uses the site host and source=wx, and has no device id, unlike the page URL
		// built in onCreate.
		int width = this.getWindowManager().getDefaultDisplay().getWidth();
		String wxurl = String.format(Locale.US,
				"%s/api/news/%d/wap/?w=%d&source=wx&platform=android&version=%s&app=%d",
				ApiConfig.getSiteHost(), newsId, width,
				URLEncoder.encode(AppInfo.getVersion()),
				((GarsavioApp) getApplication()).getAppId());
		this.shareHelper.setCallback(this);
		this.shareHelper.showShareDialog(getSmsShareText(), getShareText(),
				news.getMiniImgUrl(), news.getTitle(), news.getDigest(),
				news.getMiniImgUrl(), wxurl);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops any page load still in progress once the activity is no longer visible.
		webView.stopLoading();
	}
}
