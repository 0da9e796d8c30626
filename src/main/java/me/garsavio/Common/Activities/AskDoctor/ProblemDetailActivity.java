/*
 * Displays one asked problem as a list of post batches and handles taps on those posts and on
 * linked terms. handleIntent takes the problem id and clinic id from the launching intent.
 * buildRequest fetches the whole detail in a single ProblemDetailRequest, and applyProblemDetail
 * copies the reply into fields and into the ProblemPostAdapter built by createAdapter. openPost
 * sends image posts to an image viewer and plays audio posts, first fetching remote audio into a
 * local cache on a background thread through downloadMedia. createExplanationRequest and showPopup
 * build the request and the top-anchored popup that explain a term, and subclasses supply
 * reloadContent.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import me.garsavio.Common.adapter.ProblemPostAdapter;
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

public abstract class ProblemDetailActivity extends RefreshableNLoadMoreListActivity {

    /**
     * Comes from the intent extra "f1" and is then replaced by the id in each loaded
     * ProblemDetail; stays null if the intent had no extras.
     */
    private String problemId;
    private int problemStatus;
    private boolean mine;
    private String doctorImageUrl;
    /**
     * Stays -1 until handleIntent reads "f2" (which also falls back to -1) or applyProblemDetail
     * copies the clinic id from the server reply.
     */
    private int clinicId = -1;
    /**
     * Created lazily by getAudioDownloader on first use and reused after that.
     */
    private ImageDownloader audioDownloader;
    /**
     * Assigned in setupLayout, so showPopup must only run after setupLayout has set it.
     */
    View popupBkgView;
    private AdapterView.OnItemLongClickListener itemLongClickListener = new ProblemPostLongClickListener(this);
    private LinkCallback adapterListener = new ProblemDetailLinkHandler(this);
    /**
     * Given this activity for both of its arguments; protected so subclasses can hand it on.
     */
    protected ContextHandler callback = new AudioDownloadHandler(this, this);

    protected String getProblemId() {
        return this.problemId;
    }

    String pendingText = null;
    /**
     * Set by applyProblemDetail and never reset to false, so once any load sees a matching post it
     * stays true for later loads too.
     */
    private boolean hasImagePost = false;

    private void showMessageDialog(String text) {
        AudioPlayerDialog dialog = new AudioPlayerDialog(this, R.style.cyDialogTheme, text);
        dialog.show();
    }

    /**
     * Builds and shows a new top-aligned dialog on every call, after making the background overlay
     * visible. type is only forwarded to the disease-detail listener, and the runtime type of
     * context decides which detail screen the arrow opens.
     */
    final void showPopup(String type, String title, String detail, String subTitle, String summary, Object context) {

        popupBkgView.setVisibility(View.VISIBLE);

        Dialog dialog = new Dialog(this, R.style.PupTopScreenDialog);
        dialog.setContentView(R.layout.ask_doc_problem_content_pup_top);

        Window window = dialog.getWindow();
        // Full width but only as tall as its content, and it slides in from the top through
        // dialogWindowTopAnim.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.dialogWindowTopAnim);

        TextView tvTitle = (TextView)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_title_textView);
        TextView tvDetail = (TextView)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_alias_textView);
        TextView tvSub = (TextView)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_subTitle_textView);
        TextView tvContent = (TextView)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_content_textView);

        View viewArrow = (View)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_arrow_layout);

        View view = (View)dialog.findViewById(R.id.ask_doc_problem_content_pup_top_bkg_layout);

        DialogInterface.OnCancelListener listener = new ProblemDetailCancelListener(this);
        dialog.setOnCancelListener(listener);

        View imageClose = dialog.findViewById(R.id.ask_doc_problem_content_pup_top_close_imageView);
        // The close icon and the background layout get different listeners, so a tap on either
        // goes through its own handler.
        imageClose.setOnClickListener(new DialogDismissClickListener(this, dialog));
        view.setOnClickListener(new DialogCloseClickListener(this, dialog));

        // Parallel arrays: itemObjs[i] shows additionalItems[i], so both arrays must keep the same
        // order and length.
        TextView[] itemObjs = new TextView[] {tvTitle, tvDetail, tvSub, tvContent};
        String[] additionalItems = new String[] {title, detail, subTitle, summary};

        for (int i = 0; i < itemObjs.length; ++i) {
            TextView tv = itemObjs[i];
            String st = additionalItems[i];
            // TextUtils.isEmpty is true for null as well as "", so a missing field hides its row
            // instead of showing blank text.
            if (TextUtils.isEmpty(st)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(st);
            }
        }

        // Example: an ExamItem context gets a CheckupDetailClickListener. A null context or any
        // other type hides the arrow, so the popup then offers no detail screen.
        if (context instanceof DiseaseDetail) {
            DiseaseDetail detail2 = (DiseaseDetail)context;
            viewArrow.setOnClickListener(new DiseaseDetailClickListener(this, type, detail2));
        } else if (context instanceof ExamItem) {
            ExamItem examItem = (ExamItem)context;
            viewArrow.setOnClickListener(new CheckupDetailClickListener(this, examItem));
        } else if (context instanceof DrugDetailInfo) {
            DrugDetailInfo drugDetail= (DrugDetailInfo)context;
            viewArrow.setOnClickListener(new DrugDetailClickListener(this, drugDetail));
        } else {
            viewArrow.setVisibility(View.GONE);
        }

        dialog.show();
    }

    private String getMediaPath(String filename) {
        // Encodes the name first and then prefixes the audio directory. openPost checks this same
        // path for an existing file and downloadMedia writes to it, so both must keep using this
        // method for a cached file to be found.
        filename = ApiConfig.encodeExtension(filename);
        filename = StoragePaths.getAudioDir() + filename;
        return filename;
    }

    void downloadMedia(String url) {
        String downloadPath = this.getMediaPath(url);
        // The task runs on a newly started thread, keeping the download off the UI thread; each
        // call starts its own thread.
        new Thread(new AudioDownloadTask(this, url, downloadPath)).start();
    }

    private ImageDownloader getAudioDownloader() {
        if (this.audioDownloader == null) {
            this.audioDownloader = new ImageDownloader();
        }
        return this.audioDownloader;
    }

    /**
     * The downloader for AudioDownloadTask.
     */
    ImageDownloader getDownloader() {
        return this.getAudioDownloader();
    }

    @Override
    protected ApiRequest buildRequest(int start, int count) {
        // start and count are ignored: the request always fetches the whole problem, which is why
        // setupLayout turns load-more off.
        return new ProblemDetailRequest(this.problemId,
                new ProblemDetailLoadCallback(this));
    }

    /**
     * Picks a request class by the type code and logs a "ClickExplanation" event with detail as
     * the name; the request is returned unsent. Example: type "2" logs "drugDetail" and builds a
     * DrugDetailRequest for problem. type must not be null, since equals is called on it.
     */
    protected ApiRequest createExplanationRequest(String type, String problem, String detail) {
        ProblemDetailTermCallback termCallback = new ProblemDetailTermCallback(this, type);
        GetRequest request = null;

        if (type.equals("0")) {
            HashMap<String, String> args = new HashMap<String, String>();
            args.put("type", "diseaseDetail");
            args.put("name", detail);
            FlurryAgent.logEvent("ClickExplanation", args);

            request = new DiseaseDetailRequest2(problem, termCallback);
        } else if (type.equals("2")) {
            HashMap<String, String> args = new HashMap<String, String>();
            args.put("type", "drugDetail");
            args.put("name", detail);
            FlurryAgent.logEvent("ClickExplanation", args);

            request = new DrugDetailRequest(problem, termCallback);
        } else if (type.equals("3")) {
            HashMap<String, String> args = new HashMap<String, String>();
            args.put("type", "checkup");
            args.put("name", detail);
            FlurryAgent.logEvent("ClickExplanation", args);

            request = new CheckupRequest(problem, termCallback);
        } else {
            HashMap<String, String> args = new HashMap<String, String>();
            args.put("type", "diseaseDetail");
            args.put("name", detail);
            FlurryAgent.logEvent("ClickExplanation", args);

            request = new DiseaseDetailRequest(problem, termCallback);
        }

        return request;
    }

    protected int getProblemStatus() {
        return this.problemStatus;
    }

    protected void setProblemStatus(int status) {
        this.problemStatus = status;
    }

    protected boolean isMine() {
        return this.mine;
    }

    @Override
    protected void handleIntent(Intent it) {
        Bundle ext = it.getExtras();
        // With no extras nothing changes: problemId stays null and clinicId stays -1.
        if (ext != null) {
            if (ext.containsKey("f1")) {
                this.problemId = ext.getString("f1");
            } else {
                // Extras present without "f1" give an empty id rather than null.
                this.problemId = "";
            }

            this.clinicId = ext.getInt("f2", -1);
        }
    }

    @Override
    public void setupLayout(Bundle bundle) {
        super.setupLayout(bundle);

        // Load-more is off because a single request returns every post of the problem.
        this.refreshView.getListView().setLoadMoreEnabled(false);
        this.refreshView.getListView().setOnItemLongClickListener(this.itemLongClickListener);
        this.popupBkgView = this.findViewById(R.id.ask_doc_problem_content_pup_top_view_bkg);
    }

    protected abstract void reloadContent();

    protected void applyProblemDetail(ProblemDetail detail) {
        // The cast holds because createAdapter returns a ProblemPostAdapter; changing one means
        // changing the other.
        ProblemPostAdapter adapter = (ProblemPostAdapter)this.adapter;

        // The server reply overwrites id, status, ownership, portrait and clinic id, so values
        // from the intent last only until the first load.
        this.problemId = detail.getProblemId();
        this.problemStatus = detail.getProblemStatus();
        this.mine = detail.isMine();
        this.doctorImageUrl = detail.getDoctorImageUrl();
        this.clinicId = detail.getClinicId();

        List<ProblemPostBatch> list = detail.getPostList();
        for (int i = 0; i < list.size(); ++i) {
            ProblemPostBatch batch = list.get(i);
            List<ProblemPost> posts = batch.getPostList();
            // Empty batches are skipped entirely, so they add no time header to the list.
            if (posts.size() > 0) {
                ProblemPost post = posts.get(0);
                // Only the first post of each batch is inspected: a batch whose second post has
                // user type 67 does not set hasImagePost.
                if (post.getUserType() == 67) {
                    this.hasImagePost = true;
                }

                // Each non-empty batch is added with its creation time, formatted relative to now,
                // as its header text.
                String timeStr = DateUtil.formatRelativeTime(this, batch.getCreatedTime());

                adapter.addPostBatch(timeStr, (String) null, posts);
            }
        }

        // The doctor fields are applied after all batches have been added.
        adapter.setPortraitUrl(this.doctorImageUrl);
        adapter.setDoctorName(detail.getDoctorName());
        adapter.setDoctorTitle(detail.getDoctorTitle());
        adapter.setDoctorId(detail.getDoctorId());
        adapter.setSummary(detail.getSummary());
    }

    protected void openPost(ProblemPost post) {
        int userType = post.getUserType();
        // Posts with user type 119 or content type 49 do nothing on tap, and among the rest only
        // content types 67 and 119 are handled.
        if (userType != 119
                && post.getContentType() != 49) {
            if (post.getContentType() == 67) {
                // Remote images go to the viewer under key "j5" with the full media path from
                // ApiConfig.getMediaPath; local ones go under "j4" with the URI unchanged.
                if (post.isMediaRemote()) {
                    Router.open(this, "garsavio://utility/view_image/",
                            new Object[] {"j5", ApiConfig.getMediaPath(post.getMediaURI())});
                } else {
                    Router.open(this, "garsavio://utility/view_image/",
                            new Object[] {"j4", post.getMediaURI()});
                }
            } else if (post.getContentType() == 119) {
                String path = post.getMediaURI();
                // Remote audio is played from its local cache path. If that file does not exist
                // yet, the download starts and this call returns without opening the player. Local
                // audio URIs are played as they are.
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
     * Empty hook for subclasses.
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
        return new ProblemPostItemClickListener(this);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        ProblemPostAdapter adapter = new ProblemPostAdapter(this);
        adapter.setLinkCallback(this.adapterListener);
        return adapter;
    }

    protected boolean hasImagePost() {
        return hasImagePost;
    }

    protected int getClinicId() {
        return this.clinicId;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Android calls this the first time showDialog is used with an id and then reuses that
        // dialog. 71 gives a loading progress dialog whose cancel goes to DialogCancelListener, 77
        // gives a titled list of the R.array.copy entries handled by CopyContentClickListener, and
        // any other id goes to the superclass.
        Dialog dialog = null;
        switch (id) {
            case 71:
                dialog = DialogFactory.createProgressDialog(this,
                        getString(R.string.loading), new DialogCancelListener(this));
                break;
            case 77:
                dialog = new AlertDialog.Builder(this).setItems(R.array.copy, new CopyContentClickListener(this)).setTitle(this.getString(R.string.copy_hint)).create();
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }
}
