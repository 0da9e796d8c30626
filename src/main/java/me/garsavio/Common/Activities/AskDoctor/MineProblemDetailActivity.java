/*
 * Lets the user compose a problem as a list of local text, image and audio posts, pick a patient,
 * and submit them, either as a new problem or as an addition to an existing one. Each new post is
 * appended to localPosts with the next postSequence and is followed by onContentReady, which
 * rebuilds the trailing adapter sections. Submitting goes through submitProblem: it checks that
 * there is enough content, uploads media that has no remote URI yet, and otherwise calls
 * commitProblem, which picks one of three requests based on appendMode and whether a problem id
 * exists. setupLayout sets appendMode from the problem status. The payment flow stores the
 * saveAndRespond arguments in the pending fields so that onActivityResult can replay the call once
 * payment returns OK.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.garsavio.Common.Data.LocalProblemPost;
import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.Data.ProblemDetail;
import me.garsavio.Common.View.ProblemInputPanel;
import me.garsavio.Common.View.ProblemInputListener;
import me.garsavio.Common.adapter.AskDoctorGuideAdapter;
import me.garsavio.Common.adapter.PostListener;
import me.garsavio.Common.adapter.ProblemPostAdapter;
import me.garsavio.Common.cache.PatientProfileCache2;
import me.garsavio.Common.dialog.AddImageDialog;
import me.garsavio.Common.dialog.CommitDialog;
import me.garsavio.Common.dialog.PatientProfileDialog;
import me.garsavio.Common.dialog.RecordDialog;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.DownloadItem;
import me.garsavio.Common.net.DownloadManager;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.api.ProblemContentCreateRequest;
import me.garsavio.Common.api.ProblemCreateRequest;
import me.garsavio.Common.api.ProblemCreationRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.util.StoragePaths;
import me.garsavio.Common.util.UrlOpener;
import me.garsavio.G7Annotation.Utils.ClickBinder;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.ArrayResources;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.StyleRes;
import me.garsavio.resources.ViewIds;

@Deprecated
public class MineProblemDetailActivity extends ProblemDetailActivity {

    /**
     * Injected by ViewInjector in setupLayout; hidden while the problem status is 0 or 8 and shown
     * for every other status.
     */
    @InjectView(name = "related_contents")
    private View mRelatedContentView;

    /**
     * Ids for showDialog; onCreateDialog builds each dialog the first time its id is requested.
     */
    static final int DIALOG_U = 821;
    static final int DIALOG_D = 822;
    private static final int DIALOG_PATIENT = 823;
    static final int DIALOG_CHOOSE_IMAGE = 824;
    private static final int DIALOG_ADD_IMAGE = 826;
    static final int DIALOG_RECORD = 829;
    /**
     * Request codes matched in onActivityResult; the payment, solved and assess codes are handled
     * whatever the result code is.
     */
    private static final int REQUEST_CODE_PATIENT = 77;
    private static final int REQUEST_CODE_PROBLEM_SOLVED = 109;
    private static final int REQUEST_CODE_PROBLEM_ASSESS = 90;
    private static final int REQUEST_CODE_CONFIRM_PAYMENT = 85;
    public static final int REQUEST_CODE_CAPTURE_IMAGE = 31;
    public static final int REQUEST_CODE_PICK_IMAGE = 43;
    /**
     * Raw list of LocalProblemPost that have not been submitted yet, in the order they were added;
     * shown as the section tagged 1. While it is non-empty the title bar is visible and back asks
     * for confirmation.
     */
    protected ArrayList localPosts = new ArrayList();
    /**
     * Shown as the section tagged 2; applyProblemDetail empties it.
     */
    protected ArrayList submittedPosts = new ArrayList();
    /**
     * Set in setupLayout: true only for status 0. It chooses between the create/supplement path
     * and the append-content path in commitProblem.
     */
    private boolean appendMode;
    @InjectView(name = "patient_profile_info_layout")
    private View mAddPatientView = null;
    private View assessFooterView = null;
    private View referenceFooterView = null;
    /**
     * Entry from the patient cache shown in mAddPatientView; loadPatients sets it.
     */
    PatientProfileInfo selectedPatient = null;
    private DownloadManager uploadTask = null;
    private ProblemInputPanel statusView;
    /**
     * When empty in appendMode, commitProblem shows CommitDialog instead of submitting. After the
     * payment activity returns result code 1 it becomes "n". The values "g" and "q" send
     * saveAndRespond to payment while awaitingPayment is true.
     */
    protected String actionCode = "";
    /**
     * Taken from the loaded ProblemDetail; when non-empty, reloadContent shows only the assess
     * footer and passes the text to the input panel.
     */
    private String exceedLimitText = null;
    boolean awaitingPayment = false;
    /**
     * URI of the temp file handed to the camera; used as a fallback when the capture result
     * carries no data.
     */
    private Uri cameraImageUri = null;
    /**
     * Incremented after each local post is created, so posts added in one session get consecutive
     * sequence numbers.
     */
    private int postSequence;
    /**
     * The last arguments of saveAndRespond, kept so the call can be replayed after payment
     * succeeds.
     */
    private String pendingTitle;
    private String pendingContent;
    private int pendingId;
    private String pendingType;
    private String pendingExtra;
    /**
     * While true, saveAndRespond ignores every call.
     */
    private boolean responseLocked;
    String imagePostId;

    /**
     * Installed on the ProblemPostAdapter in setupLayout.
     */
    private PostListener adapterListener2 = new DeletePostListener(this);

    /**
     * Rebuilds the post sections after the local or submitted lists changed.
     */
    void refreshPostList() {
        onContentReady();
    }

    private boolean hasNoProblemId() {
        return TextUtils.isEmpty(getProblemId());
    }

    /**
     * Collects media posts that still need uploading. If there are any, it uploads them first and
     * does not call commitProblem here; if there are none, it commits directly. Posts whose remote
     * URI is already set are skipped, so they are not uploaded again.
     */
    final void submitProblem() {
        if (isContentSufficient()) {
            ArrayList images = new ArrayList();
            for (int i = 0; i < localPosts.size(); i++) {
                LocalProblemPost post = (LocalProblemPost) localPosts.get(i);
                // image and audio posts that have not been uploaded yet
                if ((post.getContentType() == 119
                        || post.getContentType() == 67)
                        && (TextUtils.isEmpty(post.getRemoteURI()))) {
                    DownloadItem downloadItem = new DownloadItem(post.getMediaURI(), post.getContentType());
                    images.add(downloadItem);
                }
            }
            if (images.size() > 0) {
                uploadImages(images);
            } else {
                commitProblem();
            }
        } else {
            // Shown instead of submitting when isContentSufficient is false.
            new AlertDialog.Builder(this).setMessage("您的提问过于简略，医生可能无法给出有意义的帮助，请继续详述您的问题。")
                    .setPositiveButton("确定", null).show();
        }
    }

    /**
     * A problem whose status is not 0 is always sufficient. For a new problem, it adds up the
     * character count of content type 49 and accepts the content if the total is over 10 or there
     * is any type 67 post. Example: text posts of 4 and 6 characters total 10, which is not over
     * 10, so the content is rejected; one more character makes it pass.
     */
    private boolean isContentSufficient() {
        if (getProblemStatus() != 0) {
            return true;
        }
        int len = 0;
        boolean hasImage = false;
        for (int i = 0; i < localPosts.size(); i++) {
            LocalProblemPost post = (LocalProblemPost) localPosts.get(i);
            if (post.getContentType() == 67) {
                hasImage = true;
            } else if (post.getContentType() == 49) {
                len += post.getContent().length();
            }
        }
        return len > 10 || hasImage;
    }

    final void commitProblem() {
        if (appendMode) {
            // Returns before any progress dialog is shown, so the user can choose an action code
            // first.
            if (TextUtils.isEmpty(actionCode)) {
                showCommitHint();
                return;
            }
            // No id yet: creates the problem with the patient selected in PatientProfileCache2
            // (not the selectedPatient field) and all local posts.
            if (TextUtils.isEmpty(getProblemId())) {
                showDialog(DIALOG_D);

                PatientProfileInfo patient = PatientProfileCache2.getInstance().getSelectedPatient();
                CreatePostHandler callback = new CreatePostHandler(this);

                getRequestManager().addRequest(
                        createCommitRequest(getClinicId(), patient, actionCode, localPosts, callback));
            } else {
                // The problem already exists: ProblemCreateRequest gets only the id and
                // actionCode, not localPosts.
                showDialog(DIALOG_D);
                SupplementPostHandler callback = new SupplementPostHandler(this);
                getRequestManager().addRequest(new ProblemCreateRequest(getProblemId(), actionCode, callback));
            }
        } else {
            // Outside appendMode, the local posts are appended to the existing problem id, after
            // an analytics event tagged from=append.
            showDialog(DIALOG_D);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("from", "append");
            com.flurry.android.f.a("ClickSubmitProblem", map);
            AppendPostHandler callback = new AppendPostHandler(this);
            getRequestManager().addRequest(new ProblemContentCreateRequest(getProblemId(), localPosts, callback));
        }
    }

    private void showCommitHint() {
        new CommitDialog(this, new ProblemStatusCallback(this)).show();
    }

    /**
     * If the cache is null, the patient row is hidden and loaded remotely through
     * CacheLoadCallback. If the cache is empty, the row shows the add-patient prompt. Otherwise
     * the first entry flagged as selected wins, falling back to the first entry.
     */
    final void loadPatients() {
        ArrayList cache = (ArrayList) PatientProfileCache2.getInstance().getLocalData();
        if (cache == null) {
            mAddPatientView.setVisibility(View.GONE);
            PatientProfileCache2.getInstance().getRemoteData(this, new CacheLoadCallback(this));
        } else {
            mAddPatientView.setVisibility(View.VISIBLE);
            if (cache.size() == 0) {
                ((TextView) mAddPatientView.findViewById(ViewIds.patient_profile_info_text)).setText(StringResources
                        .add_patient);
                ((TextView) mAddPatientView.findViewById(ViewIds.patient_profile_hint_text)).setText(StringResources
                        .add_new);
            } else {
                selectedPatient = (PatientProfileInfo) cache.get(0);
                for (PatientProfileInfo p : (ArrayList<PatientProfileInfo>) cache) {
                    if (p.isIsSelected()) {
                        selectedPatient = p;
                        break;
                    }
                }
                showSelectedPatient();
            }
        }
    }

    /**
     * Writes name, gender and age joined by ",  ", and switches the hint to reselect; it does
     * nothing while selectedPatient is null.
     */
    final void showSelectedPatient() {
        if (null != selectedPatient) {
            ((TextView) mAddPatientView.findViewById(ViewIds.patient_profile_info_text)).setText(selectedPatient
                    .getPatientName()
                    + ",  "
                    + selectedPatient.getGender()
                    + ",  "
                    + selectedPatient.getPatientAge());
            ((TextView) mAddPatientView.findViewById(ViewIds.patient_profile_hint_text))
                    .setText(StringResources.reselect);
        }
    }

    private void addImagePost(Uri imageUri) {
        String path = imageUri.getPath();
        if (imageUri.toString().startsWith("content://")) {
            Cursor cursor = managedQuery(imageUri, new String[] { MediaColumns.DATA }, null, null, null);
            if (null != cursor) {
                try {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
                    path = (cursor.moveToFirst()) ? cursor.getString(columnIndex) : path;
                } catch (IllegalArgumentException e) {
                }
            }
        }
        LocalProblemPost post = LocalProblemPost.LocalProblemImagePost(imagePostId, path, postSequence);
        postSequence++;
        localPosts.add(post);
        onContentReady();
    }

    /**
     * Creates an audio post labeled with the duration, formatted in the Chinese locale, for
     * example 12 seconds for second=12.
     */
    void addAudioPost(String url, int second) {
        LocalProblemPost post = LocalProblemPost.LocalProblemAudioPost(String.format(Locale.CHINA, "时长%d秒", second), url,
                postSequence);
        postSequence++;
        localPosts.add(post);
        onContentReady();
    }

    /**
     * The arguments are saved before branching so onActivityResult can call this method again with
     * the same values after payment.
     */
    void saveAndRespond(String clinicName, String doctorName, int type,
            String doctorGroup, String problemId) {
        if (!responseLocked) {
            pendingTitle = clinicName;
            pendingContent = doctorName;
            pendingId = type;
            pendingType = doctorGroup;
            pendingExtra = problemId;

            // Both payment branches open payment with the current actionCode; awaitingPayment is
            // cleared only when payment returns OK.
            if (awaitingPayment && actionCode.equals("g")) {
                getMediaPath(actionCode);

            } else if (awaitingPayment && actionCode.equals("q")) {
                getMediaPath(actionCode);

            } else {
                // Opens the response page with the problem id and doctorName, or clinicName when
                // doctorName is empty.
                Router.open(this, "garsavio://problem/response/", new Object[] { "f1", getProblemId(),
                        "h2", TextUtils.isEmpty(doctorName) ? clinicName : doctorName });
            }
        }
    }

    /**
     * Adds the lazily created footer on show; on hide, removes it only if it was ever inflated.
     * reloadContent hides it before any show so it is not added twice.
     */
    private void toggleReferenceFooter(boolean show) {
        if (show) {
            refreshView.getRefreshListView().addFooterView(getReferenceFooter());
        } else {
            if (null != referenceFooterView) {
                refreshView.getRefreshListView().removeFooterView(referenceFooterView);
            }
        }
    }

    private static final int SOURCE_ASK = 6;

    /**
     * Opens payment for REQUEST_CODE_CONFIRM_PAYMENT with the problem id, SOURCE_ASK and the given
     * code as extras.
     */
    private void getMediaPath(String mediaPath) {
        Router.openForResult(this, "garsavio://pay/append_problem/", REQUEST_CODE_CONFIRM_PAYMENT, new Object[] {
                "f1", getProblemId(), "g9", SOURCE_ASK, "z4",
                mediaPath });
    }

    /**
     * Shows the upload progress dialog and runs a DownloadManager with retry limit 1 over the
     * pending media; MediaUploadCallback receives the outcome.
     */
    private void uploadImages(List images) {
        showDialog(DIALOG_U);
        uploadTask = new DownloadManager(this);
        uploadTask.setRetryLimit(1);
        uploadTask.setItems(images);
        uploadTask.setCallback(new MediaUploadCallback(this));
        uploadTask.start2();
    }

    /**
     * Hook for the create request; subclasses can supply a different ApiRequest.
     */
    protected ApiRequest createCommitRequest(int clinicId, PatientProfileInfo patientInfo, String actionCode,
            ArrayList posts, RequestListener listener) {
        return new ProblemCreationRequest("提问", clinicId, patientInfo, actionCode, posts, listener);
    }

    /**
     * Reads the status from extra "h0" and defaults to 0 when extras exist without it; with no
     * extras at all, the status set by the parent is kept.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("h0")) {
                setProblemStatus(bundle.getInt("h0"));
            } else {
                setProblemStatus(0);
            }
        }
    }

    @Override
    public void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);

        // Must run before mAddPatientView or mRelatedContentView is touched below.
        ViewInjector.injectViews(this, this);
        ClickBinder.bindClicks(this, this);

        // Created before reloadContent, which calls methods on statusView.
        statusView = new ProblemInputPanel(this);
        statusView.setClinicId(getClinicId());

        // Statuses 0 and 8 are local editing states: refresh is off, content is built locally, and
        // patients are loaded.
        if (getProblemStatus() == 0 || getProblemStatus() == 8) {
            refreshView.getRefreshListView().setRefreshEnabled(false);

            reloadContent();

            onContentReady();

            if (getProblemStatus() == 8) {
                appendMode = false;
            } else {
                appendMode = true;
            }

            loadPatients();

            mRelatedContentView.setVisibility(View.GONE);
        } else {
            mAddPatientView.setVisibility(View.GONE);
            appendMode = false;
            mRelatedContentView.setVisibility(View.VISIBLE);
        }

        // Transparent selector, so tapping list rows shows no highlight.
        refreshView.getRefreshListView().setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        statusView.setListener(this.viewListener);

        ((ProblemPostAdapter) this.adapter).setPostListener(adapterListener2);

        getTitleBar().addButton("提交", new MineProblemDetailClickListener(this));

        if (hasNoProblemId()) {
            getTitleBar().setTitle("提出问题");
        } else {
            getTitleBar().setTitle("提问详情");
        }
    }

    private ProblemInputListener viewListener = new ChatViewListener(this);

    /**
     * Adds defText as a local text post and rebuilds the list; no dialog is shown.
     */
    public void showMessageDialog(String defText) {
        LocalProblemPost post = LocalProblemPost.LocaltProblemTextPost(defText, postSequence);
        postSequence++;
        localPosts.add(post);
        onContentReady();
    }

    /**
     * Clearing submittedPosts means the next onContentReady drops the tag-2 section.
     */
    @Override
    protected void applyProblemDetail(ProblemDetail problemDetail) {
        super.applyProblemDetail(problemDetail);

        exceedLimitText = problemDetail.getExceedLimitStr();
        submittedPosts.clear();
    }

    /**
     * Same add/remove pattern as toggleReferenceFooter, for the assess footer.
     */
    protected void toggleAssessFooter(boolean show) {
        if (show) {
            refreshView.getRefreshListView().addFooterView(getAssessFooter());
        } else {
            if (null != assessFooterView) {
                refreshView.getRefreshListView().removeFooterView(assessFooterView);
            }
        }
    }

    /**
     * Status 0 means a problem not yet created, so nothing is fetched.
     */
    @Override
    public void loadData(boolean loadForNew, boolean isAutoLoad) {
        // a new problem has nothing on the server to load yet
        if (getProblemStatus() != 0) {
            super.loadData(loadForNew, isAutoLoad);
        }
    }

    @Override
    protected void reloadContent() {
        // Both footers are removed first so repeated calls never stack duplicate footers.
        toggleReferenceFooter(false);
        toggleAssessFooter(false);

        int status = getProblemStatus();
        if (status == 0) {
            statusView.showPanel(getProblemStatus(), false);
            toggleAssessFooter(false);
            toggleReferenceFooter(false);
        } else {
            // With exceed-limit text, only the assess footer is shown; otherwise both footers
            // follow hasImagePost().
            if (!TextUtils.isEmpty(exceedLimitText)) {
                toggleAssessFooter(true);
                toggleReferenceFooter(false);
            } else {
                toggleAssessFooter(hasImagePost());
                toggleReferenceFooter(hasImagePost());
            }
            statusView.setPanelState(getProblemStatus(),
                    (!TextUtils.isEmpty(exceedLimitText)), exceedLimitText);
        }
    }

    /**
     * With cached patients, it shows the chooser dialog; otherwise it opens patient editing, and
     * an OK result reloads patients.
     */
    @ClickBinding(names = "patient_profile_info_layout")
    public void addPatient(View v) {
        int len = ((ArrayList) PatientProfileCache2.getInstance().getLocalData()).size();
        if (len > 0) {
            showDialog(DIALOG_PATIENT);
        } else {
            Router.openForResult(this, "garsavio://patient/edit/", REQUEST_CODE_PATIENT, new Object[0]);
        }
    }

    /**
     * Inflated once and reused for every later add and remove.
     */
    protected View getReferenceFooter() {
        if (null == referenceFooterView) {
            referenceFooterView = getLayoutInflater().inflate(LayoutRes.view_my_problem_reference_footer, null);
        }
        return referenceFooterView;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes.activity_my_problem_detail;
    }

    protected View getAssessFooter() {
        if (null == assessFooterView) {
            assessFooterView = getLayoutInflater().inflate(LayoutRes.view_my_problem_assess_footer, null);
            assessFooterView.setOnClickListener(new AssessClickListener2(this));
        }
        return assessFooterView;
    }

    /**
     * Removes up to two trailing groups tagged 1 or 2, then re-adds the current lists. Example:
     * groups [server, 2, 1] lose tag 1 on the first pass and tag 2 on the second. A trailing group
     * with any other tag stops removal for that pass. Tag 2 is added before tag 1, so local posts
     * always end up last.
     */
    @Override
    protected void onContentReady() {
        ProblemPostAdapter cAdapter = (ProblemPostAdapter) this.adapter;

        // drop the trailing "just now" and "not submitted" sections before adding them again
        for (int i = 0, lastIndex;; i++) {
            if (i >= 2)
                break;

            int len = cAdapter.getGroupCount();
            if (len > 0) {
                lastIndex = len - 1;
                Object obj = cAdapter.getGroupTag(lastIndex);
                if (null != obj && obj instanceof Integer) {
                    int type = (Integer) obj;
                    if (type == 2 || type == 1) {
                        cAdapter.removeGroup(lastIndex);
                    }
                }
            } else {
                break;
            }
        }

        if (submittedPosts.size() > 0) {
            cAdapter.addSection("", "刚刚", submittedPosts, 2);
        }

        if (localPosts.size() > 0) {

            cAdapter.addSection("", "未提交的提问", localPosts, 1);
        }

        // With no rows at all, the list shows a guide adapter for the clinic instead.
        if (cAdapter.getCount() > 0) {
            refreshView.getRefreshListView().setAdapter(adapter);
        } else {
            AskDoctorGuideAdapter guideAdapter = new AskDoctorGuideAdapter(this);
            guideAdapter.setGuideId(getClinicId());
            refreshView.getRefreshListView().setAdapter(guideAdapter);
        }

        if (localPosts.size() > 0) {
            getTitleBar().setVisibility(View.VISIBLE);
        } else {
            getTitleBar().setVisibility(View.INVISIBLE);
        }
    }

    @ClickBinding(names = "related_contents")
    public void gotoRelatedInfo(View v) {
        Router.open(this, "garsavio://problem/related/", new Object[] { "f1", getProblemId() });
    }

    public void showAddImageDialog() {
        showDialog(DIALOG_ADD_IMAGE);
    }

    /**
     * Requires mounted external storage before it opens the record dialog.
     */
    public void showPhotoDialog() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(MineProblemDetailActivity.this, StringResources.no_storage_hint, Toast.LENGTH_LONG).show();
        } else {
            showDialog(DIALOG_RECORD);
        }
    }

    /**
     * If the temp file cannot be created, cameraImageUri stays null and the capture is still
     * launched with a null output URI.
     */
    protected void openCamera() {
        cameraImageUri = null;
        try {
            cameraImageUri = Uri.fromFile(StoragePaths.createImageTempFile());
        } catch (Exception e) {

        }
        UrlOpener.captureImage(this, REQUEST_CODE_CAPTURE_IMAGE, cameraImageUri);
    }

    protected void openGallery() {
        UrlOpener.pickImage(this, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            Uri imageUri = data.getData();
            // A null or empty URI leads to the save-failed toast instead of a post.
            if (null != imageUri && !imageUri.equals(Uri.EMPTY)) {
                addImagePost(imageUri);
            } else {
                Toast.makeText(this, StringResources.save_image_fail, Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAPTURE_IMAGE) {
            Uri imageUri = null;
            if (null != data) {
                imageUri = data.getData();
            }
            // some cameras return no data, fall back to the file we asked them to write
            if (null == imageUri) {
                imageUri = cameraImageUri;
            }
            if (null != imageUri && !Uri.EMPTY.equals(imageUri)) {
                addImagePost(imageUri);
            } else {
                Toast.makeText(this, StringResources.save_image_fail, Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PATIENT) {
            loadPatients();
        } else if (requestCode == REQUEST_CODE_CONFIRM_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                awaitingPayment = false;
                saveAndRespond(pendingTitle, pendingContent, pendingId, pendingType, pendingExtra);
            } else if (resultCode == 1) {
                actionCode = "n";
                commitProblem();
            } else {
                showCommitHint();
            }
        } else if (requestCode == REQUEST_CODE_PROBLEM_SOLVED) {
            if (resultCode == Activity.RESULT_OK) {
                loadData(false, false);
            }
        } else if (requestCode == REQUEST_CODE_PROBLEM_ASSESS) {
            if (resultCode == Activity.RESULT_OK) {
                loadData(false, false);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Unsubmitted posts require confirmation; FinishClickListener2 handles the OK button.
        if (localPosts.size() > 0) {
            new AlertDialog.Builder(this)
                    .setMessage(StringResources.not_commited)
                    .setPositiveButton(StringResources.ok,
                            new FinishClickListener2(this))
                    .setNegativeButton(StringResources.cancel, null).create()
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The upload and commit ids give progress dialogs; the others build their dialog with the
     * callback class that handles its choices.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DIALOG_U: {
            Dialog dialog = DialogFactory.createProgressDialog(this, getString(StringResources.uploading_hint), null);
            return dialog;
        }
        case DIALOG_D: {
            Dialog dialog = DialogFactory.createProgressDialog(this, getString(StringResources.commiting_hint), null);
            return dialog;
        }
        case DIALOG_PATIENT: {
            PatientProfileDialog dialog = new PatientProfileDialog(this, StyleRes.cyDialogTheme);
            dialog.setProfiles((Collection) PatientProfileCache2.getInstance().getLocalData());
            dialog.setCancelable(true);
            dialog.setListener(new PatientProfileCallback2(this));
            return dialog;
        }
        case DIALOG_CHOOSE_IMAGE: {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("请选择图片来源");
            dialogBuilder.setItems(
                    this.getResources().getStringArray(ArrayResources.image_select_items),
                    new ChoiceDialogListener(this));
            dialogBuilder.setCancelable(true);
            Dialog dialog = dialogBuilder.create();
            return dialog;
        }
        case DIALOG_ADD_IMAGE: {
            return new AddImageDialog(this, StyleRes.cyDialogTheme, new InputSubmitCallback(this));
        }
        case DIALOG_RECORD: {
            return new RecordDialog(this, StyleRes.cyDialogTheme, new RecordInitCallback(this));
        }
        }
        return super.onCreateDialog(id);
    }

    /**
     * Refreshes the patient list each time the dialog is shown, because onCreateDialog builds it
     * only once per id.
     */
    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
        case DIALOG_PATIENT: {
            PatientProfileDialog d = (PatientProfileDialog) dialog;
            d.setProfiles((Collection) PatientProfileCache2.getInstance().getLocalData());
            return;
        }
        default:
            super.onPrepareDialog(id, dialog);
        }
    }
}
