/*
 * Shows one asked problem and its post batches in a ProblemPostWithStatusAdapter. Taps on posts
 * open images or play audio, and taps on linked terms lead to explanation requests and a popup.
 * Intent extras supply the problem and clinic ids, buildRequest loads the whole problem at once,
 * and applyProblemDetail copies the reply into fields and the adapter, then attaches a refresh
 * callback to it. Remote audio is cached under the audio directory by a background download before
 * it can be played, and subclasses implement reloadContent.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.garsavio.R;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.Data.DiseaseDetail;
import me.garsavio.Common.Data.DrugDetailInfo;
import me.garsavio.Common.Data.ProblemDetail;
import me.garsavio.Common.Data.ProblemPost;
import me.garsavio.Common.Data.ProblemPostBatch;
import me.garsavio.Common.adapter.ProblemPostWithStatusAdapter;
import me.garsavio.Common.dialog.AudioPlayerDialog;
import me.garsavio.Common.handler.ContextHandler;
import me.garsavio.Common.net.ApiConfig;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.ImageDownloader;
import me.garsavio.Common.api.CheckupRequest;
import me.garsavio.Common.api.DiseaseDetailRequest;
import me.garsavio.Common.api.DiseaseDetailRequest2;
import me.garsavio.Common.api.DrugDetailRequest;
import me.garsavio.Common.api.GetRequest;
import me.garsavio.Common.api.ProblemDetailRequest;
import me.garsavio.Common.span.LinkCallback;
import me.garsavio.Common.util.DateUtil;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.util.ExamItem;
import me.garsavio.Common.util.StoragePaths;

public abstract class ProblemDetailActivity361 extends RefreshableNLoadMoreListActivity {
	
	/**
	 * Set from intent extra "f1" ("" when the key is missing, null when there are no extras) and
	 * replaced by the id in each loaded reply.
	 */
	private String problemId;

	/**
	 * Starts at -1. handleIntent reads "f2" with -1 as fallback, and applyProblemDetail overwrites
	 * it from the server.
	 */
	private int clinicId = -1;
	
    private int problemStatus;
    private boolean mine;
    private String doctorImageUrl;
    /**
     * Built on first request by getAudioDownloader and reused after that.
     */
    private ImageDownloader audioDownloader;
    private AdapterView.OnItemLongClickListener itemLongClickListener = new ProblemItemLongClickListener(this);
    private LinkCallback adapterListener = new LinkClickHandler(this);
    /**
     * Receives this activity as both of its arguments; protected so subclasses can pass it on.
     */
    protected ContextHandler callback = new AudioDownloadHandler2(this, this);

    /**
     * Turned true by applyProblemDetail and never set back, so it stays true after later reloads.
     */
    private boolean hasImagePost = false;

    String pendingText = null;
    private void showMessageDialog(String text) {
        AudioPlayerDialog dialog = new AudioPlayerDialog(this, R.style.cyDialogTheme, text);
        dialog.show();
    }

    /**
     * A new dialog is built and shown on each call, pinned to the top of the window at full width
     * and content height. The four strings fill four rows in order, and context picks the arrow's
     * target screen; type only reaches the disease listener.
     */
    final void showPopup(String type, String title, String detail, String subTitle, String summary, Object context) {
        Dialog dialog = new Dialog(this, R.style.PupTopScreenDialog);
        dialog.setContentView(R.layout.ask_doc_problem_content_pup_top);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.dialogWindowTopAnim);

        TextView tvTitle = (TextView)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_title_textView);
        TextView tvDetail = (TextView)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_alias_textView);
        TextView tvSub = (TextView)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_subTitle_textView);
        TextView tvContent = (TextView)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_content_textView);

        View viewArrow = (View)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_arrow_layout);

        View view = (View)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_bkg_layout);

        View imageClose = dialog.findViewById(R.id.ask_doc_problem_content_pup_top_close_imageView);
        // The close icon and the background layout each get their own listener, both bound to this
        // dialog.
        imageClose.setOnClickListener(new DialogCancelClickListener2(this, dialog));
        view.setOnClickListener(new DialogDismissClickListener2(this, dialog));

        // Rows and strings are matched by index, so both arrays need the same order and length.
        TextView[] itemObjs = new TextView[] {tvTitle, tvDetail, tvSub, tvContent};
        String[] additionalItems = new String[] {title, detail, subTitle, summary};

        for (int i = 0; i < itemObjs.length; ++i) {
            TextView tv = itemObjs[i];
            String st = additionalItems[i];
            // Null and "" both hide the row.
            if (TextUtils.isEmpty(st)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(st);
            }
        }

        // The runtime type of context decides: a DrugDetailInfo, for example, gets
        // LocalDrugDetailClickListener. A null context or an unlisted type hides the arrow.
        if (context instanceof DiseaseDetail) {
            DiseaseDetail detail2 = (DiseaseDetail)context;
            viewArrow.setOnClickListener(new LocalDiseaseDetailClickListener(this, type, detail2));
        } else if (context instanceof ExamItem) {
            ExamItem examItem = (ExamItem)context;
            viewArrow.setOnClickListener(new LocalCheckupDetailClickListener(this, examItem));
        } else if (context instanceof DrugDetailInfo) {
            DrugDetailInfo drugDetail= (DrugDetailInfo)context;
            viewArrow.setOnClickListener(new LocalDrugDetailClickListener(this, drugDetail));
        } else {
            viewArrow.setVisibility(View.GONE);
        }

        dialog.show();
    }

    private String getMediaPath(String filename) {
        // Encoding the extension and then prefixing the audio directory yields the cache path that
        // openPost tests and downloadMedia writes, so both must go through here.
        filename = ApiConfig.encodeExtension(filename);
        filename = StoragePaths.getAudioDir() + filename;
        return filename;
    }

    void downloadMedia(String url) {
        String downloadPath = this.getMediaPath(url);
        // Runs on a newly started thread, one per call, keeping the download off the UI thread.
        new Thread(new AudioDownloadTask2(this, url, downloadPath)).start();
    }

    private ImageDownloader getAudioDownloader() {
        if (this.audioDownloader == null) {
            this.audioDownloader = new ImageDownloader();
        }
        return this.audioDownloader;
    }

    /**
     * The downloader for AudioDownloadTask2.
     */
    ImageDownloader getDownloader() {
        return this.getAudioDownloader();
    }

    @Override
    protected ApiRequest buildRequest(int start, int count) {
        // Ignores start and count and always requests the entire problem; setupLayout disables
        // load-more to match.
        return new ProblemDetailRequest(this.problemId,
                new ProblemDetailReloadCallback(this));
    }

    /**
     * Maps a type code to a request class and logs "ClickExplanation" with a type label and detail
     * as the name; the caller sends the result. "0" gives DiseaseDetailRequest2, "2"
     * DrugDetailRequest, "3" CheckupRequest, and anything else DiseaseDetailRequest. A null type
     * throws at the first equals.
     */
    protected ApiRequest createExplanationRequest(String type, String problem, String detail) {
        DiseaseDetailCallback detailCallback = new DiseaseDetailCallback(this, type);
        GetRequest r = null;

        if (type.equals("0")) {
            HashMap<String, String> args = new HashMap<String, String>();
            args.put("type", "diseaseDetail");
            args.put("name", detail);
            FlurryAgent.logEvent("ClickExplanation", args);
            r = new DiseaseDetailRequest2(problem, detailCallback);
        } else if (type.equals("2")) {
            HashMap<String, String> args = new HashMap<String, String>();
            args.put("type", "drugDetail");
            args.put("name", detail);
            FlurryAgent.logEvent("ClickExplanation", args);
            r = new DrugDetailRequest(problem, detailCallback);
        } else if (type.equals("3")) {
            HashMap<String, String> args = new HashMap<String, String>();
            args.put("type", "checkup");
            args.put("name", detail);
            FlurryAgent.logEvent("ClickExplanation", args);
            r = new CheckupRequest(problem, detailCallback);
        } else {
            HashMap<String, String> args = new HashMap<String, String>();
            args.put("type", "diseaseDetail");
            args.put("name", detail);
            FlurryAgent.logEvent("ClickExplanation", args);
            r = new DiseaseDetailRequest(problem, detailCallback);
        }

        return r;
    }

    protected int getProblemStatus() {
        return this.problemStatus;
    }

    protected void setProblemStatus(int status) {
        this.problemStatus = status;
    }

    @Override
    protected void handleIntent(Intent it) {
        Bundle ext = it.getExtras();
        // Missing extras leave both ids at their defaults.
        if (ext != null) {
            if (ext.containsKey("f1")) {
                this.problemId = ext.getString("f1");
            } else {
                this.problemId = "";
            }

            this.clinicId = ext.getInt("f2", -1);
        }
    }

    @Override
    public void setupLayout(Bundle bundle) {
        super.setupLayout(bundle);

        // One request returns every post, so there is nothing more to page in.
        this.refreshView.getListView().setLoadMoreEnabled(false);
        this.refreshView.getListView().setOnItemLongClickListener(this.itemLongClickListener);
    }

    protected abstract void reloadContent();

    protected void applyProblemDetail(ProblemDetail detail) {
        // The cast holds only because createAdapter builds a ProblemPostWithStatusAdapter.
        ProblemPostWithStatusAdapter adapter = (ProblemPostWithStatusAdapter)this.adapter;
        // Values from the reply replace whatever the intent supplied.
        this.problemId = detail.getProblemId();
        this.problemStatus = detail.getProblemStatus();
        this.mine = detail.isMine();
        this.doctorImageUrl = detail.getDoctorImageUrl();
        this.clinicId = detail.getClinicId();

        List<ProblemPostBatch> list = detail.getPostList();
        for (int i = 0; i < list.size(); ++i) {
            ProblemPostBatch batch = list.get(i);
            List<ProblemPost> posts = batch.getPostList();
            // Batches with no posts are skipped and get no time header.
            if (posts.size() > 0) {
                ProblemPost post = posts.get(0);
                // Only a batch's first post is checked for user type 67.
                if (post.getUserType() == 67) {
                    this.hasImagePost = true;
                }

                String timeStr = DateUtil.formatRelativeTime(this, batch.getCreatedTime());

                // The batch header is its creation time rendered relative to now.
                adapter.addPostBatch(timeStr, (String) null, posts);
            }
        }
        adapter.setPortraitUrl(this.doctorImageUrl);
        adapter.setDoctorName(detail.getDoctorName());
        adapter.setDoctorTitle(detail.getDoctorTitle());
        adapter.setDoctorId(detail.getDoctorId());
        adapter.setSummary(detail.getSummary());

        // A new ProblemListRefreshCallback is given to the adapter on every apply.
        adapter.setRefreshCallback(new ProblemListRefreshCallback(this, adapter));
    }

    protected void openPost(ProblemPost post) {
        int userType = post.getUserType();
        // Taps on posts with user type 119 or content type 49 are ignored; otherwise only content
        // types 67 and 119 react.
        if (userType != 119
                && post.getContentType() != 49) {
            if (post.getContentType() == 67) {
                // Remote image: key "j5" with the full path from ApiConfig.getMediaPath. Local
                // image: key "j4" with the URI as stored.
                if (post.isMediaRemote()) {
                    Router.open(this, "garsavio://utility/view_image/",
                            new Object[] {"j5", ApiConfig.getMediaPath(post.getMediaURI())});
                } else {
                    Router.open(this, "garsavio://utility/view_image/",
                            new Object[] {"j4", post.getMediaURI()});
                }
            } else if (post.getContentType() == 119) {
                String path = post.getMediaURI();
                // Remote audio that is not yet cached starts a download and returns, so nothing
                // plays on this tap. Cached or local audio opens the player with its path.
                if (post.isMediaRemote()) {
                    path = this.getMediaPath(path);
                    File file = new File(path);
                    if (!file.exists()) {
                        this.downloadMedia(post.getMediaURI());
                        return;
                    }
                }

                this.showMessageDialog(path);
            }
        }

    }

    /**
     * Left empty for subclasses to override.
     */
    protected void onContentReady() {
    	
    }

    protected void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    @Override
    protected int getListLayoutId() {
        return 0;
    }

    @Override
    protected AdapterView.OnItemClickListener getItemClickListener() {
        return new ProblemItemClickListener(this);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        ProblemPostWithStatusAdapter adapter = new ProblemPostWithStatusAdapter(this);
        adapter.setLinkCallback(this.adapterListener);
        return adapter;
    }

    protected String getProblemId() {
        return problemId;
    }

    protected int getClinicId() {
        return this.clinicId;
    }

    protected boolean hasImagePost() {
        return hasImagePost;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Managed dialog ids: 71 builds a loading progress dialog with DialogCancelNoOpListener,
        // and 77 a titled chooser over R.array.copy handled by CopyContentDialogListener. Other
        // ids go to the superclass, and Android creates each dialog once and then reuses it.
        Dialog dialog = null;
        switch (id) {
            case 71:
                dialog = DialogFactory.createProgressDialog(this,
                        getString(R.string.loading), new DialogCancelNoOpListener(this));
                break;
            case 77:
                dialog = new AlertDialog.Builder(this).setItems(R.array.copy, new CopyContentDialogListener(this)).setTitle(this.getString(R.string.copy_hint)).create();
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }
}
