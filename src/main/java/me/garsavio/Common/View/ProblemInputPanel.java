/*
 * Controls the reply area at the bottom of the problem detail screen: a fake input that is swapped
 * for the real editor when tapped, plus attach buttons and assess, pay and closed panels.
 * setPanelState picks which of these show. An edit runs from showTextInput to finishEdit, which
 * sends non-empty text to the ProblemInputListener and restores the fake input. The back key on
 * the editor goes to PanelKeyListener, and the editor hint comes from the symptom text cached for
 * the current clinic id.
 */
package me.garsavio.Common.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.ArrayList;

import me.garsavio.R;
import me.garsavio.Common.Activities.AskDoctor.MineProblemDetailActivity;
import me.garsavio.Common.cache.DailyRequestCache;
import me.garsavio.Common.Data.ClinicInfo;
import me.garsavio.Common.Widget.CaptureBackKeyEditText;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.Utils.ClickBinder;
import me.garsavio.G7Annotation.Utils.ViewInjector;

public class ProblemInputPanel {

	/**
	 * Package-private, with mFakeAskView, so PanelKeyListener can swap them the same way
	 * finishEdit does.
	 */
	@InjectView(name = "edit_panel")
	View mAskView;

	@InjectView(name = "edit_panel_fake")
	View mFakeAskView;

	@InjectView(name = "bottom_bar")
	private View mBottomView;

	@InjectView(name = "assess_button")
	private View mAssessView;

	@InjectView(name = "closed_panel")
	private View mClosedView;

	@InjectView(name = "ask_pay")
	private View mPayView;

	@InjectView(name = "edit_text")
	private CaptureBackKeyEditText mEditText;

	@InjectView(name = "exceed_limit_view")
	private TextView mExceedLimitView;

	Context context;

	ProblemInputListener listener;

	/**
	 * Starts at 0; only -1 selects the default symptom text, and any other value is looked up in
	 * the cached clinic list.
	 */
	private int clinicId;

	public ProblemInputPanel(MineProblemDetailActivity activity) {
		context = activity;
		ViewInjector.injectViews(activity, this);
		ClickBinder.bindClicks(activity, this);

		View editTextFake = mBottomView.findViewById(R.id.edit_text_fake);
		editTextFake.setClickable(false);
		// findViewById on a view matches the view itself, so this makes the fake field
		// non-focusable and a tap reaches the click listener set next.
		editTextFake.findViewById(R.id.edit_text_fake).setFocusable(false);
		// Setting a listener makes the view clickable again, so taps open the real editor.
		editTextFake.setOnClickListener(new PanelClickListener(this));

		mEditText.setOnPreKeyListener(new PanelKeyListener(this));
	}

	private String getSymptomDesc() {
		String symholdDesc;
		if (this.clinicId == -1) {
			symholdDesc = getDefaultSymptomDesc();
		} else {
			// Returns "" when the list is missing, empty or has no clinic with this id; e.g.
			// clinicId 3 returns the entry whose getClinicId() is 3.
			ArrayList clinicList2 = DailyRequestCache.getInstance().getClinicList2();
			if (clinicList2 == null || clinicList2.size() == 0) {
				return "";
			}
			for (int i = 0; i < clinicList2.size(); i++) {
				if (((ClinicInfo) clinicList2.get(i)).getClinicId() == this.clinicId) {
					return ((ClinicInfo) clinicList2.get(i)).getSymptonDescInfo();
				}
			}
			symholdDesc = "";
		}
		return symholdDesc;
	}

	private String getDefaultSymptomDesc() {
		return DailyRequestCache.getInstance().getSymptomDesc();
	}

	public void setClinicId(int clinicId) {
		this.clinicId = clinicId;
	}

	public void showPanel(int state, boolean limitExceeded) {
		setPanelState(state, limitExceeded, "");
	}

	public void setPanelState(int state, boolean limitExceeded, String exceededMessage) {
		// Only state 7 makes canReply false, so the second branch below runs exactly when state is
		// 7.
		boolean canReply = state != 7;

		// State 5 hides the whole bottom bar and shows just the assess button.
		if (state == 5) {
			mBottomView.setVisibility(View.GONE);
			mClosedView.setVisibility(View.GONE);
			mFakeAskView.setVisibility(View.GONE);
			mAskView.setVisibility(View.GONE);
			mAssessView.setVisibility(View.VISIBLE);
			mPayView.setVisibility(View.GONE);
			mExceedLimitView.setVisibility(View.GONE);
		} else if (state == 7 || !canReply) {
			mBottomView.setVisibility(View.VISIBLE);
			mClosedView.setVisibility(View.VISIBLE);
			mClosedView.setOnClickListener(new GotoNearbyListener(this));
			mFakeAskView.setVisibility(View.GONE);
			mAskView.setVisibility(View.GONE);
			mAssessView.setVisibility(View.GONE);
			mPayView.setVisibility(View.GONE);
			mExceedLimitView.setVisibility(View.GONE);
		} else if (!limitExceeded) {
			mBottomView.setVisibility(View.VISIBLE);
			mClosedView.setVisibility(View.GONE);
			mFakeAskView.setVisibility(View.VISIBLE);
			mAskView.setVisibility(View.GONE);
			mAssessView.setVisibility(View.GONE);
			mPayView.setVisibility(View.GONE);
			mExceedLimitView.setVisibility(View.GONE);
		} else {
			mBottomView.setVisibility(View.VISIBLE);
			mClosedView.setVisibility(View.GONE);
			mFakeAskView.setVisibility(View.GONE);
			mAskView.setVisibility(View.GONE);
			mAssessView.setVisibility(View.GONE);
			mPayView.setVisibility(View.VISIBLE);
			mExceedLimitView.setVisibility(View.VISIBLE);
			mExceedLimitView.setText(exceededMessage);
		}
	}

	public void showTextInput(String content) {
		mFakeAskView.setVisibility(View.GONE);
		mAskView.setVisibility(View.VISIBLE);
		mEditText.requestFocus();

		InputMethodManager manger = (InputMethodManager) mEditText.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		manger.showSoftInput(mEditText, 0);
		if (listener != null) {
			listener.onEditStart();
		}
		// Empty content leaves the editor's text as is, as happens for the "" passed by
		// PanelClickListener.
		if (!TextUtils.isEmpty(content)) {
			mEditText.setText(content);
		}
		// The hint is recomputed on each open, so a clinic id set since the last open is picked
		// up.
		mEditText.setHint(getSymptomDesc());
	}

	public void setListener(ProblemInputListener listener) {
		this.listener = listener;
	}

	@ClickBinding(names = "add_audio")
	public void addAudio(View view) {
		if (listener != null) {
			listener.onAddAudio();
		}
	}

	@ClickBinding(names = "add_image")
	public void addImage(View view) {
		if (listener != null) {
			listener.onAddImage();
		}
	}

	@ClickBinding(names = "finish_edit")
	public void finishEdit(View view) {
		String content = mEditText.getText().toString();
		// Text is cleared below even when nothing is sent, so with no listener it is dropped.
		if (!TextUtils.isEmpty(content) && (listener != null)) {
			listener.onSendText(content);
		}

		InputMethodManager manger = (InputMethodManager) mEditText.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		manger.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);

		mFakeAskView.setVisibility(View.VISIBLE);
		mAskView.setVisibility(View.GONE);

		mEditText.setText("");
		mEditText.clearFocus();
	}

	@ClickBinding(names = "assess_button")
	public void gotoAssess(View view) {
		if (listener != null) {
			listener.onAssess();
		}
	}

	@ClickBinding(names = "ask_pay")
	public void gotoPay(View view) {
		if (listener != null) {
			listener.onPay();
		}
	}
}
