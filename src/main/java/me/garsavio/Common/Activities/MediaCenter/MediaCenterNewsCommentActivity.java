/*
 * Shows the comment thread for a news item in an embedded web view and lets the user write a new
 * comment or a reply. onCreate reads the route extras and loads the "z5" URL if one is given;
 * otherwise it builds the thread URL from the news id. It shows the loading dialog, then builds
 * the web view and starts the load. The web view client and the listeners are each given this
 * activity. showCommentInput swaps the reply button for the text field and records replyTo.
 * onCreateDialog uses the two request codes to choose which progress dialog to build.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.Widget.CaptureBackKeyEditText;
import me.garsavio.Common.Widget.HTML5WebView;
import me.garsavio.Common.net.ApiConfig;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;
import java.util.Locale;

@Route(url = "garsavio://mediacenter/news/comments/")
public class MediaCenterNewsCommentActivity extends CYDoctorNetworkActivity
{
	/**
	 * Dialog ids for showDialog and onCreateDialog; REQUEST_LOAD is shown just before the page
	 * load starts in onCreate.
	 */
	protected static final int REQUEST_LOAD = 901;
    protected static final int REQUEST_COMMENT = 902;
    /**
     * Zero means no "z0" extra was passed; onCreate then hides the favor bar, and this id is also
     * the one formatted into the default thread URL.
     */
    protected int newsId = 0;
    protected HTML5WebView webView;
    private String url;
    LinearLayout favorBarLayout;
    CaptureBackKeyEditText commentInput;
    TextView replyButton; 
    /**
     * Comment being replied to, or null for a new top-level comment; set each time
     * showCommentInput runs.
     */
    String replyTo;
    protected int replyNewsId = 0;
    /**
     * Built when the activity is constructed, so setupWebView can attach it; it receives this
     * activity.
     */
    private WebViewClient webViewClient = new MediaCenterNewsWebViewClient(this);
    
    /**
     * Creates the web view in code and adds it to the R.id.webview container, so setContentView
     * must already have run; JavaScript is on and network images are blocked.
     */
    private void setupWebView(){
    	webView = new HTML5WebView(this);
    	((ViewGroup) findViewById(R.id.webview)).addView(webView);
    	webView.clearView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginsEnabled(true);
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(webViewClient);
        webView.setBackgroundColor(0xffffffff);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }
    
    public void showCommentInput(String replyTo) {
        this.replyTo = replyTo;
        // The favor bar is shown only when there is no news id, the same case in which onCreate
        // hid it.
        if (this.newsId == 0)
        	this.favorBarLayout.setVisibility(View.VISIBLE);
        this.commentInput.setVisibility(View.VISIBLE);
        this.replyButton.setVisibility(View.GONE);
        // Only the hint differs between a new comment (null) and a reply.
        if (replyTo == null) 
            this.commentInput.setHint("发表评论");
        else 
            this.commentInput.setHint("回复评论");
        // Focus moves to the field before the soft keyboard is requested, so the keyboard opens on
        // the comment input.
        this.commentInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)this.commentInput.getContext().getSystemService("input_method");
        inputManager.showSoftInput(this.commentInput, 0);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_center_comments);
        favorBarLayout = (LinearLayout) findViewById(R.id.favor_bar_layout);
        commentInput = (CaptureBackKeyEditText) findViewById(R.id.reply_edit);
        replyButton = (TextView)findViewById(R.id.reply_button);
        // Starts with the input hidden and the reply button visible; showCommentInput reverses
        // both.
        commentInput.setVisibility(View.GONE);
        this.replyButton.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // An explicit "z5" URL takes precedence; the fallback below is built only when it is
        // absent or empty.
        if (bundle.containsKey("z5")) {
        	this.url = bundle.getString("z5");
        }
        this.newsId = bundle.getInt("z0", 0);
        if (this.newsId == 0) {
            this.favorBarLayout.setVisibility(View.GONE);
            AccountManager.getInstance(this).setTimeout(0);
        }
		// Example: with newsId 42 the URL is the API host followed by /api/news/42/all_comments/;
		// Locale.US keeps the number in ASCII digits.
		if(TextUtils.isEmpty(url))
			url = String.format(Locale.US, "%s/api/news/%d/all_comments/", ApiConfig.getApiHost(), this.newsId);
		// The dialog is shown before the web view exists, so it covers the whole page load.
		showDialog(REQUEST_LOAD);
		setupWebView();
        webView.loadUrl(url);
        
        String title;
        // Uses the "d7" extra as the title when present, otherwise the default.
        if (bundle.containsKey("d7"))
        	title = bundle.getString("d7");
        else 
        	title = "评论";
        getTitleBar().setTitle(title);
        commentInput.setOnPreKeyListener(new MediaCenterNewsCommentKeyListener(this));
        replyButton.setOnClickListener(new MediaCenterNewsCommentLoadClickListener(this));
        findViewById(R.id.comment_finish).setOnClickListener(new MediaCenterNewsCommentSendClickListener(this));
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch(id) {
            // Each progress dialog gets its own cancel listener class, both given this activity.
            case REQUEST_LOAD: {
                dialog = DialogFactory.createProgressDialog(this, getString(R.string.loading), new MediaCenterNewsCommentCancelListener(this));
                break;
            }
            case REQUEST_COMMENT: {
                dialog = DialogFactory.createProgressDialog(this, this.getString(R.string.adding_comment), new MediaCenterNewsCommentNoOpCancelListener(this));
                break;
            }
            // Unknown ids are left to the base class.
            default: 
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }
}
