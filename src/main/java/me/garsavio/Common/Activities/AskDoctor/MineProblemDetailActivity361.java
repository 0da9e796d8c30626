/*
 * Drives the screen where the user writes a new question or follows up on their own one. Text,
 * voice and photo entries are kept as local posts and shown in the list after the server's posts,
 * then uploaded and submitted. Each new entry goes through onContentReady to redraw the list and
 * then uploadPendingMedia, which uploads media that has no remote copy through uploadMedia or,
 * when nothing needs uploading, calls submitProblem to send a creation or append request. The
 * status read in handleIntent decides in setupLayout and reloadContent which bottom controls
 * appear, and photo, patient and payment flows come back through onActivityResult by request code.
 * Posts of a problem with no id are saved to shared preferences in onDestroy and restored in the
 * next setupLayout.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import me.garsavio.R;
import me.garsavio.Common.Data.LocalProblemPost;
import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.Data.ProblemDetail;
import me.garsavio.Common.Data.ProblemPost;
import me.garsavio.Common.View.RecordButton;
import me.garsavio.Common.adapter.AskDoctorGuideAdapter;
import me.garsavio.Common.adapter.ProblemPostListener;
import me.garsavio.Common.adapter.ProblemPostWithStatusAdapter;
import me.garsavio.Common.cache.PatientProfileCache2;
import me.garsavio.Common.dialog.AddImageDialog;
import me.garsavio.Common.dialog.CommitDialog;
import me.garsavio.Common.dialog.PatientProfileDialog;
import me.garsavio.Common.net.DownloadItem;
import me.garsavio.Common.net.DownloadManager;
import me.garsavio.Common.api.ProblemContentCreateRequest;
import me.garsavio.Common.api.ProblemCreateRequest;
import me.garsavio.Common.api.ProblemCreationRequest;
import me.garsavio.Common.util.BitmapUtils;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.util.KeyboardUtils;
import me.garsavio.Common.util.StoragePaths;
import me.garsavio.Common.util.UrlOpener;
import me.garsavio.G7Annotation.Utils.ClickBinder;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The router opens this screen by this URL, and handleIntent reads the extras the caller passes.
 */
@Route(url = "garsavio://problem/mine/")
public class MineProblemDetailActivity361
extends ProblemDetailActivity361 {
    private static final String TAG = MineProblemDetailActivity361.class.getSimpleName();
    /**
     * Name of the shared preferences file that holds one JSON array string per problem id;
     * clearUnpostedProblems empties the whole file.
     */
    private static final String UNPOST_PROBLEMS_KEY = TAG + "_unpost_problems";
    private String appendExtra;
    AudioManager audioManager;
    @InjectView(name = "assess_btn")
    private Button mAssessBtn;
    @InjectView(name = "bottom_bar")
    private View mBottomBar;
    @InjectView(name = "bottom_frame")
    private FrameLayout mBottomFrame;
    @InjectView(name = "closed_text")
    private TextView mClosedText;
    @InjectView(name = "edit_layout")
    private LinearLayout mEditLayout;
    @InjectView(name = "edittext")
    EditText mEditText;
    @InjectView(name = "exceed_limit_view")
    private TextView mExceedLimitView;
    @InjectView(name = "keyboard")
    private ImageButton mKeyboardBtn;
    @InjectView(name = "microphone")
    private ImageButton mMicrophoneBtn;
    @InjectView(name = "ask_pay")
    private Button mPayBtn;
    @InjectView(name = "microphone_switch")
    private RecordButton mRecordBtn;
    @InjectView(name = "send")
    private Button mSendBtn;
    @InjectView(name = "submit_profile")
    Button mSubmitProfileBtn;
    /**
     * Id for the next post created on this screen; every add, send or resend uses it and then
     * increments it.
     */
    private int nextLocalPostId;
    /**
     * When true, setAppendInfo returns at once without storing anything.
     */
    private boolean isLocked;
    /**
     * Amount taken from the g9 extra; setupLayout shows it in the top bar of an existing problem
     * only when it is above zero.
     */
    private int paidMoney;
    private SensorEventListener proximityListener;
    private SensorManager sensorManager;
    Sensor proximitySensor;
    String mediaSessionKey;
    /**
     * Set in setupLayout, true only for status 0; submitProblem uses it to choose between creating
     * the problem and appending content to it.
     */
    boolean isNewProblem;
    int interactiveCount;
    /**
     * Append parameters stored by setAppendInfo so the same values can be applied again when the
     * payment screen returns under request code 85.
     */
    private int appendType;
    private String appendContent;
    private String appendRemoteUri;
    private String appendMediaUri;
    @InjectView(name = "alert")
    TextView mAlertTextView;
    /**
     * Posts written on this screen that submitProblem sends; uploadPendingMedia walks this list to
     * find media that still needs uploading.
     */
    protected ArrayList<LocalProblemPost> localPosts = new ArrayList();
    /**
     * Posts read back from shared preferences for a problem without an id; onContentReady shows
     * them as their own group, and applyProblemDetail clears them once server detail arrives.
     */
    protected ArrayList<LocalProblemPost> restoredPosts = new ArrayList();
    @InjectView(name = "patient_profile_info_layout")
    private View mAddPatientView = null;
    private View assessFooterView = null;
    private View referenceFooterView = null;
    PatientProfileInfo selectedPatient = null;
    private DownloadManager uploadTask = null;
    /**
     * Flag passed to the creation requests; when it is empty, submitProblem stops at the confirm
     * dialog for a new problem, and a pay result of 1 sets it to n.
     */
    protected String appendFlag = "";
    /**
     * Set from the server detail; when it is not empty, reloadContent shows the pay button and
     * this text instead of the input bar.
     */
    private String exceedLimitText = null;
    boolean isPaymentPending = false;
    /**
     * Output file handed to the camera, used when the camera result carries no data URI.
     */
    private Uri cameraUri = null;
    private ProblemPostListener dataChangedListener = new LocalPostDeleteCallback(this);

    /**
     * Adds a recorded audio entry: n2 is formatted as plain decimal digits under a fixed locale,
     * so the digits do not depend on the device locale, and it is passed ahead of the file path.
     * The list is redrawn, then upload and submission start at once.
     */
    void addAudioPost(String string, int n2) {
        LocalProblemPost localProblemPost = LocalProblemPost.LocalProblemAudioPost(String.format(Locale.CHINA, "%d", n2), string, this.nextLocalPostId);
        localProblemPost.setSynchronized(true);
        ++this.nextLocalPostId;
        this.localPosts.add(localProblemPost);
        this.onContentReady();
        this.uploadPendingMedia();
    }

    /**
     * Adds a confirmed photo as a local post; BitmapUtils turns the URI into a file path, so the
     * post refers to a local file.
     */
    private void addImagePost(Uri uri) {
        LocalProblemPost localProblemPost = LocalProblemPost.LocalProblemImagePost(this.mediaSessionKey, BitmapUtils.getPath(this, uri), this.nextLocalPostId);
        localProblemPost.setSynchronized(true);
        ++this.nextLocalPostId;
        this.localPosts.add(localProblemPost);
        this.onContentReady();
        if (this.hasNoProblemId()) {
            // a new problem needs a text description before the photo is submitted
            this.mAlertTextView.setText((CharSequence)"\u8bf7\u60a8\u6839\u636e\u7167\u7247\u63cf\u8ff0\u60a8\u7684\u95ee\u9898\uff0c\u63d0\u4ea4\u540e\u83b7\u5f97\u89e3\u7b54");
            this.mAlertTextView.setVisibility(0);
            return;
        }
        this.uploadPendingMedia();
    }

    /**
     * Rebuilds a post from one saved JSON object. user_type, content_type, post_id and
     * is_synchronized are required, so a missing one throws and loadUnpostedProblems skips that
     * entry; the other fields fall back to an empty string or zero.
     */
    private LocalProblemPost postFromJson(JSONObject jSONObject) throws JSONException {
        LocalProblemPost localProblemPost = new LocalProblemPost();
        localProblemPost.setContent(jSONObject.optString("content"));
        localProblemPost.setUserType(jSONObject.getInt("user_type"));
        localProblemPost.setContentType(jSONObject.getInt("content_type"));
        localProblemPost.setMediaURI(jSONObject.optString("media_uri"));
        localProblemPost.setFormattedContent(jSONObject.optString("formatted_content"));
        localProblemPost.setStatus(jSONObject.optInt("status"));
        localProblemPost.setPostId(jSONObject.getInt("post_id"));
        localProblemPost.setRemoteURI(jSONObject.optString("remote_uri"));
        localProblemPost.setSynchronized(jSONObject.getBoolean("is_synchronized"));
        return localProblemPost;
    }

    /**
     * Writes the same keys that postToJson's reader, postFromJson, expects, so a saved post can be
     * read back.
     */
    private JSONObject postToJson(LocalProblemPost localProblemPost) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("content", (Object)localProblemPost.getContent());
        jSONObject.put("user_type", localProblemPost.getUserType());
        jSONObject.put("content_type", localProblemPost.getContentType());
        jSONObject.put("media_uri", (Object)localProblemPost.getMediaURI());
        jSONObject.put("formatted_content", (Object)localProblemPost.getFormattedContent());
        jSONObject.put("status", localProblemPost.getStatus());
        jSONObject.put("post_id", localProblemPost.getPostId());
        jSONObject.put("remote_uri", (Object)localProblemPost.getRemoteURI());
        jSONObject.put("is_synchronized", localProblemPost.isSynchronized());
        return jSONObject;
    }

    /**
     * Reads the array saved under the current problem id. A missing entry or an array that cannot
     * be parsed gives an empty list, and a single bad element is skipped while the rest still
     * load.
     */
    private ArrayList loadUnpostedProblems() {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        SharedPreferences sharedPreferences = this.getSharedPreferences(UNPOST_PROBLEMS_KEY, 0);
        String string = sharedPreferences.getString(this.getProblemId(), null);
        if (string != null) {
            sharedPreferences.edit().remove(this.getProblemId());
            JSONArray jSONArray;
            try {
                jSONArray = new JSONArray(string);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
                return arrayList;
            }
            for (; i < jSONArray.length(); ++i) {
                try {
                    arrayList.add(this.postFromJson(jSONArray.getJSONObject(i)));
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
            }
        }
        return arrayList;
    }

    /**
     * Stores restored posts that are not synchronized, followed by every local post, as one JSON
     * array under the problem id, replacing what was there. For example, two restored posts, one
     * of them synchronized, plus three local posts store four entries. commit writes at once,
     * before the activity finishes going away.
     */
    private void saveUnpostedProblems() {
        JSONArray jSONArray = new JSONArray();
        Iterator iterator = this.restoredPosts.iterator();
        while (iterator.hasNext()) {
            ProblemPost problemPost = (ProblemPost)iterator.next();
            if (!(problemPost instanceof LocalProblemPost)) continue;
            LocalProblemPost localProblemPost = (LocalProblemPost)problemPost;
            if (localProblemPost.isSynchronized()) continue;
            try {
                jSONArray.put((Object)this.postToJson(localProblemPost));
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }
        Iterator iterator2 = this.localPosts.iterator();
        while (iterator2.hasNext()) {
            ProblemPost problemPost = (ProblemPost)iterator2.next();
            LocalProblemPost localProblemPost = (LocalProblemPost)problemPost;
            try {
                jSONArray.put((Object)this.postToJson(localProblemPost));
                continue;
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }
        this.getSharedPreferences(UNPOST_PROBLEMS_KEY, 0).edit().putString(this.getProblemId(), jSONArray.toString()).commit();
    }

    /**
     * Stores the append parameters and reloads the bottom area when a remote URI is given. If a
     * payment is still pending and the flag is g or q, the pay screen opens again with that flag.
     */
    final void setAppendInfo(String string, String string2, int n2, String string4, String string5) {
        if (this.isLocked) {
            return;
        }
        MineProblemDetailActivity361 mineProblemDetailActivity361 = this;
        mineProblemDetailActivity361.appendContent = string;
        this.appendRemoteUri = string2;
        this.appendType = n2;
        this.appendMediaUri = string4;
        this.appendExtra = string5;
        if (!TextUtils.isEmpty((CharSequence)string2)) {
            this.reloadContent();
        }
        if (mineProblemDetailActivity361.isPaymentPending && mineProblemDetailActivity361.appendFlag.equals("g")) {
            this.getMediaPath(mineProblemDetailActivity361.appendFlag);
            return;
        }
        if (mineProblemDetailActivity361.isPaymentPending && mineProblemDetailActivity361.appendFlag.equals("q")) {
            this.getMediaPath(mineProblemDetailActivity361.appendFlag);
        }
    }

    /**
     * The commit dialog reports the chosen response type to ResponseTypeCallback.
     */
    private void showConfirmDialog() {
        new CommitDialog((Context)this, new ResponseTypeCallback(this)).show();
    }

    /**
     * Adds the reference footer, built on first use, or removes it if it was ever built; the
     * callers decide from image posts and the limit text.
     */
    private void toggleReferenceFooter(boolean bl2) {
        if (bl2) {
            this.refreshView.getListView().addFooterView(this.getReferenceFooter());
            return;
        }
        if (this.referenceFooterView != null) {
            this.refreshView.getListView().removeFooterView(this.referenceFooterView);
        }
    }

    /**
     * Opens the append payment screen with request code 85 and the given flag; onActivityResult
     * handles its result.
     */
    private void getMediaPath(String string) {
        Router.openUrlForResult(this, "garsavio://pay/append_problem/", 85, new Object[]{"f1", this.getProblemId(), "g9", Integer.valueOf(6), "z4", string});
    }

    /**
     * Shows upload progress dialog 821 and starts a DownloadManager over the items with a retry
     * limit of 1; UploadResultCallback receives the outcome.
     */
    private void uploadMedia(List list) {
        this.showDialog(821);
        this.uploadTask = new DownloadManager(this);
        this.uploadTask.setRetryLimit(1);
        this.uploadTask.setItems(list);
        this.uploadTask.setCallback(new UploadResultCallback(this));
        this.uploadTask.start();
    }

    @ClickBinding(names = "assess_btn")
    private void onAssessBtnClicked(View view) {
        Router.openUrlForResult(this, "garsavio://problem/assess/", 90, new Object[]{"f1", this.getProblemId()});
    }

    @ClickBinding(names = "camara")
    private void onCaramaClicked(View view) {
        this.showImageSourceDialog();
    }

    @ClickBinding(names = "keyboard")
    private void onKeyboardBtnClicked(View view) {
        // Switches to text input. Visibility 4 hides a view but keeps its space, so the bar does
        // not shift when the two buttons swap.
        this.mKeyboardBtn.setVisibility(4);
        this.mMicrophoneBtn.setVisibility(0);
        this.mEditLayout.setVisibility(0);
        this.mRecordBtn.setVisibility(4);
    }

    @ClickBinding(names = "microphone")
    private void onMicrophoneClicked(View view) {
        // Switches to voice input, the mirror of the keyboard handler: the record button replaces
        // the edit layout in the same space.
        this.mMicrophoneBtn.setVisibility(4);
        this.mKeyboardBtn.setVisibility(0);
        this.mRecordBtn.setVisibility(0);
        this.mEditLayout.setVisibility(4);
    }

    @ClickBinding(names = "ask_pay")
    private void onPayBtnClicked(View view) {
        // Opens the append payment screen under request code 109, with no flag; a successful
        // result reloads the data.
        Router.openUrlForResult(this, "garsavio://pay/append_problem/", 109, new Object[]{"f1", this.getProblemId(), "g9", Integer.valueOf(6)});
    }

    @ClickBinding(names = "send")
    private void onSendButtonClicked(View view) {
        // This post is built only to measure the text; showMessageDialog creates the post that is
        // actually added.
        String string = this.mEditText.getText().toString();
        LocalProblemPost localProblemPost = LocalProblemPost.LocaltProblemTextPost(string, this.nextLocalPostId);
        // a new problem needs at least ten characters, an appended post only needs some text
        if (this.hasNoProblemId() && localProblemPost.getContent().length() < 10 || localProblemPost.getContent().length() == 0) {
            this.mAlertTextView.setText((CharSequence)"\u60a8\u7684\u63d0\u95ee\u8fc7\u4e8e\u7b80\u7565\uff0c\u533b\u751f\u53ef\u80fd\u65e0\u6cd5\u7ed9\u51fa\u6709\u610f\u4e49\u7684\u5e2e\u52a9\uff0c\u8bf7\u7ee7\u7eed\u8be6\u8ff0\u60a8\u7684\u95ee\u9898\u3002");
            this.mAlertTextView.setVisibility(0);
        } else {
            // On success the text goes through showMessageDialog, which adds and submits it, and
            // then the input is cleared, unfocused and the keyboard hidden.
            this.showMessageDialog(string);
            KeyboardUtils.hideSoftInput(this);
            this.mAlertTextView.setVisibility(8);
            this.mEditText.setText((CharSequence)"");
            this.mEditText.clearFocus();
        }
    }

    @ClickBinding(names = "submit_profile")
    private void onSubmitProfile(View view) {
        // Hides the button and, for an existing problem, sends the patient summary text shown in
        // the row as an ordinary text post.
        this.mSubmitProfileBtn.setVisibility(8);
        if (!this.hasNoProblemId()) {
            this.showMessageDialog(((TextView)this.mAddPatientView.findViewById(R.id.patient_profile_info_text)).getText().toString());
        }
    }

    final boolean hasNoProblemId() {
        return TextUtils.isEmpty((CharSequence)this.getProblemId());
    }

    /**
     * Clears every entry in the unposted preferences file, not only the current problem's.
     */
    final void clearUnpostedProblems() {
        this.getSharedPreferences(UNPOST_PROBLEMS_KEY, 0).edit().clear().commit();
    }

    /**
     * With no cached patient list, hides the patient row and asks the cache for remote data, which
     * PostsCacheCallback receives. With an empty list, the row shows prompts to add a patient;
     * with patients, the row text is left as it is.
     */
    final void refreshPatientView() {
        ArrayList arrayList = (ArrayList)PatientProfileCache2.getInstance().getLocalData();
        if (arrayList == null) {
            this.mAddPatientView.setVisibility(8);
            PatientProfileCache2.getInstance().getRemoteData(this, new PostsCacheCallback(this));
            return;
        }
        this.mAddPatientView.setVisibility(0);
        if (arrayList.size() == 0) {
            ((TextView)this.mAddPatientView.findViewById(R.id.patient_profile_info_text)).setText(R.string.add_patient);
            ((TextView)this.mAddPatientView.findViewById(R.id.patient_profile_hint_text)).setText(R.string.add_new);
        }
    }

    protected void setAssessFooterVisible(boolean bl2) {
        if (bl2) {
            this.refreshView.getListView().addFooterView(this.getAssessFooter());
            return;
        }
        if (this.assessFooterView != null) {
            this.refreshView.getListView().removeFooterView(this.assessFooterView);
        }
    }

    /**
     * Picks the request by state. A new problem with no flag stops at the confirm dialog; with a
     * flag and no problem id it creates the problem from the selected patient and every local
     * post; with a problem id it sends only the flag. A problem that is not new appends the local
     * posts and logs an analytics event. Each request shows progress dialog 822 before it is sent.
     */
    final void submitProblem() {
        MineProblemDetailActivity361 mineProblemDetailActivity361 = this;
        if (mineProblemDetailActivity361.isNewProblem) {
            if (TextUtils.isEmpty((CharSequence)mineProblemDetailActivity361.appendFlag)) {
                this.showConfirmDialog();
                return;
            }
            if (TextUtils.isEmpty((CharSequence)mineProblemDetailActivity361.getProblemId())) {
                this.showDialog(822);
                PatientProfileInfo patientProfileInfo = PatientProfileCache2.getInstance().getSelectedPatient();
                mineProblemDetailActivity361.getRequestManager().sendRequest(new ProblemCreationRequest("\u63d0\u95ee", mineProblemDetailActivity361.getClinicId(), patientProfileInfo, mineProblemDetailActivity361.appendFlag, mineProblemDetailActivity361.localPosts, new FirstReplyResponseHandler(this)));
            } else {
                this.showDialog(822);
                mineProblemDetailActivity361.getRequestManager().sendRequest(new ProblemCreateRequest(mineProblemDetailActivity361.getProblemId(), mineProblemDetailActivity361.appendFlag, new ReplyResponseHandler(this)));
            }
        } else {
            this.showDialog(822);
            HashMap hashMap = new HashMap();
            hashMap.put("from", "append");
            FlurryAgent.logEvent("ClickSubmitProblem", hashMap);
            mineProblemDetailActivity361.getRequestManager().sendRequest(new ProblemContentCreateRequest(mineProblemDetailActivity361.getProblemId(), mineProblemDetailActivity361.localPosts, new DetailResponseHandler(this)));
        }
    }

    /**
     * Shows the selected patient's name, gender and age joined by commas and switches the hint to
     * reselect; nothing changes when no patient is selected.
     */
    final void updatePatientSummary() {
        PatientProfileInfo patientProfileInfo = this.selectedPatient;
        if (patientProfileInfo != null) {
            ((TextView)this.mAddPatientView.findViewById(R.id.patient_profile_info_text)).setText((CharSequence)(patientProfileInfo.getPatientName() + ",  " + this.selectedPatient.getGender() + ",  " + this.selectedPatient.getPatientAge()));
            ((TextView)this.mAddPatientView.findViewById(R.id.patient_profile_hint_text)).setText(R.string.reselect);
        }
    }

    /**
     * Marks every local post with status 49 and collects posts of content type 119 or 67 that have
     * no remote URI. For example, one text post and two photos, one of them already uploaded, give
     * a single upload item. With items the upload starts and its callback gets the result; with
     * none, submitProblem runs directly. The list is redrawn either way so the new statuses show.
     */
    final void uploadPendingMedia() {
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < this.localPosts.size(); ++i2) {
            LocalProblemPost localProblemPost = this.localPosts.get(i2);
            localProblemPost.setStatus(49);
            // only image and audio posts without a remote copy need uploading
            if (localProblemPost.getContentType() != 119 && localProblemPost.getContentType() != 67 || !TextUtils.isEmpty((CharSequence)localProblemPost.getRemoteURI())) continue;
            arrayList.add(new DownloadItem(localProblemPost.getMediaURI(), localProblemPost.getContentType()));
        }
        if (arrayList.size() > 0) {
            this.uploadMedia(arrayList);
        } else {
            this.submitProblem();
        }
        this.onContentReady();
    }

    /**
     * Takes the limit text and interactive count from the server detail and clears restoredPosts,
     * so onContentReady stops showing that group.
     */
    @Override
    protected void applyProblemDetail(ProblemDetail problemDetail) {
        super.applyProblemDetail(problemDetail);
        this.exceedLimitText = problemDetail.getExceedLimitStr();
        this.restoredPosts.clear();
        this.interactiveCount = problemDetail.getInteractiveCount();
    }

    /**
     * Built once and reused, so setAssessFooterVisible can remove the same view it added.
     */
    protected View getAssessFooter() {
        if (this.assessFooterView == null) {
            this.assessFooterView = this.getLayoutInflater().inflate(R.layout.view_my_problem_assess_footer, null);
            this.assessFooterView.setOnClickListener(new AssessClickListener(this));
        }
        return this.assessFooterView;
    }

    /**
     * With saved patients, shows picker dialog 823; otherwise opens the patient editor under
     * request code 77, whose result calls refreshPatientView.
     */
    protected void choosePatient() {
        if (((ArrayList)PatientProfileCache2.getInstance().getLocalData()).size() > 0) {
            this.showDialog(823);
            return;
        }
        Router.openUrlForResult(this, "garsavio://patient/edit/", 77, new Object[0]);
    }

    protected View getReferenceFooter() {
        if (this.referenceFooterView == null) {
            this.referenceFooterView = this.getLayoutInflater().inflate(R.layout.view_my_problem_reference_footer, null);
        }
        return this.referenceFooterView;
    }

    /**
     * A missing h0 extra sets status 0, which loadData and setupLayout treat as a new problem with
     * nothing on the server.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("h0")) {
                this.setProblemStatus(bundle.getInt("h0"));
            } else {
                this.setProblemStatus(0);
            }
            if (bundle.containsKey("g9")) {
                this.paidMoney = bundle.getInt("g9");
            }
        }
    }

    /**
     * Status 0 loads nothing, because no problem exists on the server yet.
     */
    @Override
    public void loadData(boolean bl2, boolean bl3) {
        if (this.getProblemStatus() != 0) {
            super.loadData(bl2, bl3);
        }
    }

    /**
     * Rebuilds the end of the adapter: restored posts are added as a group tagged 2, and local
     * posts that are not among them as a group tagged 1. If the adapter ends up empty, a guide
     * adapter for the clinic is shown instead.
     */
    @Override
    protected void onContentReady() {
        ProblemPostWithStatusAdapter postAdapter = (ProblemPostWithStatusAdapter)this.adapter;
        // drop the local groups added last time before adding them again
        for (int i = 0; i < 2; ++i) {
            int groupCount = postAdapter.getGroupCount();
            // Each pass looks only at the current last group, so a tagged group that sits below an
            // untagged one stays.
            if (groupCount > 0) {
                Object groupTag = postAdapter.getGroupTag(groupCount - 1);
                if (groupTag != null && groupTag instanceof Integer) {
                    Integer integer = (Integer)groupTag;
                    if (integer.intValue() == 2 || integer.intValue() == 1) {
                        postAdapter.removeGroup(groupCount - 1);
                    }
                }
            }
        }
        if (this.restoredPosts.size() > 0) {
            postAdapter.addGroup("", "\u521a\u521a", this.restoredPosts, Integer.valueOf(2));
        }
        // Local posts minus restored ones, so a post in both lists appears once, in the restored
        // group.
        List list = (List)this.localPosts.clone();
        list.removeAll(this.restoredPosts);
        if (this.localPosts.size() > 0) {
            postAdapter.addGroup("", "\u521a\u521a", list, Integer.valueOf(1));
        }
        if (postAdapter.getCount() > 0) {
            this.refreshView.getListView().setAdapter(this.adapter);
        } else {
            AskDoctorGuideAdapter guideAdapter = new AskDoctorGuideAdapter(this);
            guideAdapter.setGuideId(this.getClinicId());
            this.refreshView.getListView().setAdapter(guideAdapter);
        }
        this.refreshView.getListView().setSelection(postAdapter.getCount() - 1);
        // The related-content button stays hidden until the list has rows.
        if (this.refreshView.getListView().getCount() != 0) {
            this.getTitleBar().setNaviBtnVisibility(0);
        }
    }

    /**
     * With local posts still unsent, asks before leaving. The first post of content type 67 brings
     * up a dialog whose negative button leaves through FinishDialogClickListener; with none of
     * that type, a not-committed dialog sends its positive button to ExitDialogListener. With no
     * local posts the back press goes ahead as usual.
     */
    @Override
    public void onBackPressed() {
        if (this.localPosts.size() > 0) {
            for (LocalProblemPost localProblemPost : this.localPosts) {
                if (localProblemPost.getContentType() != 67) continue;
                new AlertDialog.Builder((Context)this).setTitle((CharSequence)"\u60a8\u7684\u95ee\u9898\u8fd8\u672a\u63d0\u4ea4").setMessage((CharSequence)"\u60a8\u53ea\u4e0a\u4f20\u4e86\u7167\u7247\uff0c\u8bf7\u6587\u5b57\u63cf\u8ff0\u60a8\u7684\u75c5\u60c5\u540e\u53d1\u9001").setPositiveButton((CharSequence)"\u7559\u5728\u6b64\u9875", null).setNegativeButton((CharSequence)"\u653e\u5f03\u63d0\u95ee", (DialogInterface.OnClickListener)new FinishDialogClickListener(this)).create().show();
                return;
            }
            new AlertDialog.Builder((Context)this).setMessage(R.string.not_commited).setPositiveButton(R.string.ok, (DialogInterface.OnClickListener)new ExitDialogListener(this)).setNegativeButton(R.string.cancel, null).create().show();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds the dialogs this class requests through showDialog: 821 and 822 progress, 823 patient
     * picker, 824 image source list and 826 add-image dialog; any other id goes to the superclass.
     */
    @Override
    protected Dialog onCreateDialog(int n2) {
        switch (n2) {
            case 821: {
                return DialogFactory.createProgressDialog(this, this.getString(R.string.uploading_hint), null);
            }
            case 822: {
                return DialogFactory.createProgressDialog(this, this.getString(R.string.commiting_hint), null);
            }
            case 823: {
                PatientProfileDialog patientProfileDialog = new PatientProfileDialog((Context)this, R.style.cyDialogTheme);
                patientProfileDialog.setProfiles((Collection)PatientProfileCache2.getInstance().getLocalData());
                patientProfileDialog.setCancelable(true);
                patientProfileDialog.setListener(new PatientProfileCallback(this));
                return patientProfileDialog;
            }
            case 824: {
                return new AlertDialog.Builder((Context)this).setTitle((CharSequence)"\u8bf7\u9009\u62e9\u56fe\u7247\u6765\u6e90").setItems(this.getResources().getStringArray(R.array.image_select_items), (DialogInterface.OnClickListener)new ChoiceDialogClickListener(this)).setCancelable(true).create();
            }
            case 826: {
                return new AddImageDialog((Context)this, R.style.cyDialogTheme, new ProblemSubmitCallback(this));
            }
        }
        return super.onCreateDialog(n2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts are kept across visits only for a problem without an id; restoring in setupLayout
        // uses the same condition.
        if (this.hasNoProblemId()) {
            this.saveUnpostedProblems();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The proximity listener is removed here and registered again in onResume, so it runs only
        // while the screen is in front.
        this.sensorManager.unregisterListener(this.proximityListener);
    }

    @Override
    public void onPrepareDialog(int n2, Dialog dialog) {
        // Android reuses a dialog made by onCreateDialog, so the picker's profiles are refreshed
        // each time it is shown.
        if (n2 == 823) {
            ((PatientProfileDialog)dialog).setProfiles((Collection)PatientProfileCache2.getInstance().getLocalData());
            return;
        }
        super.onPrepareDialog(n2, dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for the proximity sensor chosen in setupLayout at the normal rate.
        this.sensorManager.registerListener(this.proximityListener, this.proximitySensor, 3);
    }

    /**
     * Shows the bottom frame with an animation if it was gone, sets the footers, then fills the
     * frame by status: the input bar for 0, the assess button for 5, the closed text for 7. Any
     * other status shows the pay button and the limit text when limit text exists, and otherwise
     * the input bar with footers that follow whether there are image posts.
     */
    @Override
    protected void reloadContent() {
        if (this.mBottomFrame.getVisibility() == 8) {
            this.mBottomFrame.setVisibility(0);
            this.mBottomFrame.startAnimation(AnimationUtils.loadAnimation((Context)this, (int)17432576));
        }
        // The assess footer shows for image posts unless the status is 7; the reference footer
        // needs image posts and no limit text.
        if (this.hasImagePost() && this.getProblemStatus() != 7) {
            this.setAssessFooterVisible(true);
        } else {
            this.setAssessFooterVisible(false);
        }
        if (this.hasImagePost() && TextUtils.isEmpty((CharSequence)this.exceedLimitText)) {
            this.toggleReferenceFooter(true);
        } else {
            this.toggleReferenceFooter(false);
        }
        // Cleared first, so the frame always holds exactly one control after the switch.
        this.mBottomFrame.removeAllViews();
        switch (this.getProblemStatus()) {
            case 0: {
                this.mBottomFrame.addView(this.mBottomBar);
                break;
            }
            case 5: {
                this.mBottomFrame.addView((View)this.mAssessBtn);
                break;
            }
            case 7: {
                this.mBottomFrame.addView((View)this.mClosedText);
                break;
            }
            default: {
                if (!TextUtils.isEmpty((CharSequence)this.exceedLimitText)) {
                    this.setAssessFooterVisible(true);
                    this.toggleReferenceFooter(false);
                    this.mBottomFrame.addView((View)this.mPayBtn);
                    this.mExceedLimitView.setText((CharSequence)this.exceedLimitText);
                    this.mExceedLimitView.setVisibility(0);
                    break;
                }
                this.setAssessFooterVisible(this.hasImagePost());
                this.toggleReferenceFooter(this.hasImagePost());
                this.mBottomFrame.addView(this.mBottomBar);
                this.mExceedLimitView.setVisibility(8);
            }
        }
        this.mBottomFrame.invalidate();
    }

    @Override
    protected int getListLayoutId() {
        return R.layout.activity_my_problem_detail_361;
    }

    /**
     * Views are injected and clicks bound before any listener is attached, since the injected
     * fields stay null until ViewInjector runs.
     */
    @Override
    public void setupLayout(Bundle bundle) {
        super.setupLayout(bundle);
        ViewInjector.injectViews(this, this);
        ClickBinder.bindClicks(this, this);
        this.mAddPatientView.setOnClickListener(new RefreshClickListener(this));
        this.mRecordBtn.setOnFinishedRecordListener(new VoiceRecordCallback(this));
        this.refreshView.getListView().setOnTouchListener((View.OnTouchListener)new ClearFocusTouchListener(this));
        this.mEditText.clearFocus();
        this.mEditText.setOnFocusChangeListener((View.OnFocusChangeListener)new FocusHintListener(this));
        this.mEditText.addTextChangedListener((TextWatcher)new ProblemTextWatcher(this));
        // Statuses other than 0 and 8 mean an existing problem: the patient row hides and the top
        // bar shows the paid amount. Statuses 0 and 8 disable pull to refresh and draw the local
        // content at once, and only 0 counts as a new problem.
        if (this.getProblemStatus() != 0 && this.getProblemStatus() != 8) {
            this.mAddPatientView.setVisibility(8);
            this.isNewProblem = false;
            View view = this.findViewById(R.id.top_function_bar);
            view.setVisibility(0);
            TextView textView = (TextView)view.findViewById(R.id.paid_money);
            if (this.paidMoney > 0) {
                textView.setText((CharSequence)("\u5df2\u652f\u4ed8" + this.paidMoney + "\u5143"));
            } else {
                textView.setVisibility(8);
            }
        } else {
            this.refreshView.getListView().setRefreshEnabled(false);
            this.reloadContent();
            this.onContentReady();
            if (this.getProblemStatus() == 8) {
                this.isNewProblem = false;
            } else {
                this.isNewProblem = true;
            }
            this.refreshPatientView();
            this.findViewById(R.id.top_function_bar).setVisibility(8);
        }
        this.refreshView.getListView().setSelector((Drawable)new ColorDrawable(this.getResources().getColor(17170445)));
        ((ProblemPostWithStatusAdapter)this.adapter).setPostListener(this.dataChangedListener);
        ((ProblemPostWithStatusAdapter)this.adapter).setStatusClickListener(new ResendClickListener(this));
        this.getTitleBar().setNaviBtnVisibility(4);
        this.getTitleBar().setNaviBtn("\u76f8\u5173\u5185\u5bb9", new RelatedProblemClickListener(this));
        // The title depends on whether a problem id exists.
        if (this.hasNoProblemId()) {
            this.getTitleBar().setTitle("\u63d0\u51fa\u95ee\u9898");
        } else {
            this.getTitleBar().setTitle("\u63d0\u95ee\u8be6\u60c5");
        }
        this.audioManager = (AudioManager)this.getSystemService((String)"audio");
        this.sensorManager = (SensorManager)this.getSystemService((String)"sensor");
        // Sensor type 8 is the proximity sensor; the listener itself is registered in onResume.
        this.proximitySensor = this.sensorManager.getDefaultSensor(8);
        this.proximityListener = new ProximityEventListener(this);
        // Restored posts load only for a problem without an id, and the list is redrawn so they
        // show with the alert.
        if (this.hasNoProblemId() && !this.loadUnpostedProblems().isEmpty()) {
            this.mAlertTextView.setText((CharSequence)"\u4e0a\u6b21\u95ee\u9898\u672a\u6210\u529f\uff0c\u53ef\u4ee5\u8fdb\u884c\u91cd\u53d1\u6216\u5220\u9664");
            this.mAlertTextView.setVisibility(0);
            this.restoredPosts.addAll(this.loadUnpostedProblems());
            this.onContentReady();
        }
    }

    /**
     * Adds the text as a synchronized local post with the next id, redraws the list and starts
     * upload and submission.
     */
    public void showMessageDialog(String string) {
        LocalProblemPost localProblemPost = LocalProblemPost.LocaltProblemTextPost(string, this.nextLocalPostId);
        localProblemPost.setSynchronized(true);
        ++this.nextLocalPostId;
        this.localPosts.add(localProblemPost);
        this.onContentReady();
        this.uploadPendingMedia();
    }

    /**
     * Sends a post of the server's list again: a local copy takes the next local id, keeps the
     * media already on the server as its remote copy, and goes through the upload and submit
     * cycle like a new post.
     */
    final void resendPost(ProblemPost post) {
        LocalProblemPost localProblemPost = new LocalProblemPost();
        localProblemPost.setContentType(post.getContentType());
        localProblemPost.setContent(post.getContent());
        localProblemPost.setMediaURI(post.getMediaURI());
        localProblemPost.setUserType(post.getUserType());
        // Media already on the server becomes the remote URI, so uploadPendingMedia does not
        // upload it again.
        if (post.isMediaRemote()) {
            localProblemPost.setRemoteURI(post.getMediaURI());
        }
        localProblemPost.setPostId(this.nextLocalPostId);
        localProblemPost.setSynchronized(true);
        ++this.nextLocalPostId;
        this.localPosts.add(localProblemPost);
        this.uploadPendingMedia();
    }

    public void showImageSourceDialog() {
        this.showDialog(826);
    }

    protected void startCamera() {
        // Clears the previous capture target first, so a failed temp file cannot reuse an old URI.
        this.cameraUri = null;
        try {
            File file = StoragePaths.createImageTempFile();
            this.cameraUri = Uri.fromFile((File)file);
        }
        catch (Exception exception) {
            // cameraUri stays null when no temp file can be created
        }
        // The camera result comes back under request code 31.
        UrlOpener.openCamera(this, 31, this.cameraUri);
    }

    protected void startGallery() {
        // The gallery result comes back under request code 43.
        UrlOpener.openGallery(this, 43);
    }

    /**
     * Gallery 43 and camera 31 both send the image to the confirm screen under code 44, whose
     * result adds the image post. 77 refreshes the patient row, 85 handles the append payment, 109
     * reloads after paying and 90 sets status 7 after assessing.
     */
    @Override
    protected void onActivityResult(int n2, int n3, Intent intent) {
        if (n3 == -1 && n2 == 43) {
            Uri uri = intent.getData();
            intent = Router.buildIntent((Context)this, "garsavio://problem/confirm_photo");
            intent.setData(uri);
            this.startActivityForResult(intent, 44);
            return;
        }
        if (n3 == -1 && n2 == 31) {
            Uri uri = null;
            if (intent != null) {
                uri = intent.getData();
            }
            // The camera may return no data URI when it wrote to the given output file, so
            // cameraUri is used then.
            Uri uri2 = uri == null ? this.cameraUri : uri;
            Intent intent2 = Router.buildIntent((Context)this, "garsavio://problem/confirm_photo");
            intent2.setData(uri2);
            this.startActivityForResult(intent2, 44);
            return;
        }
        if (n3 == -1 && n2 == 44) {
            Uri uri = intent.getData();
            // A missing or empty URI from the confirm screen shows a toast and adds nothing.
            if (uri == null || uri.equals(Uri.EMPTY)) {
                Toast.makeText((Context)this, (int)R.string.save_image_fail, (int)1).show();
                return;
            }
            this.addImagePost(uri);
            return;
        }
        if (n3 == -1 && n2 == 77) {
            this.refreshPatientView();
            return;
        }
        // Result -1 clears the pending flag and applies the stored append values again; result 1
        // sets flag n and submits; any other result shows the confirm dialog again.
        if (n2 == 85) {
            if (n3 == -1) {
                this.isPaymentPending = false;
                this.setAppendInfo(this.appendContent, this.appendRemoteUri, this.appendType, this.appendMediaUri, this.appendExtra);
                return;
            }
            if (n3 == 1) {
                this.appendFlag = "n";
                this.submitProblem();
                return;
            }
            this.showConfirmDialog();
            return;
        }
        // A pay result other than -1 is ignored and not passed to the superclass.
        if (n2 == 109) {
            if (n3 == -1) {
                this.loadData(false, false);
                return;
            }
        } else {
            if (n2 == 90) {
                if (n3 == -1) {
                    this.setProblemStatus(7);
                    this.reloadContent();
                    return;
                }
                return;
            }
            super.onActivityResult(n2, n3, intent);
        }
    }

}
