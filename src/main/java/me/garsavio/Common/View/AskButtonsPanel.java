/*
 * Drives the consult button bar of a doctor screen: views are injected from the activity and click
 * handlers are bound under the bar, then setters feed prices, doctor hours and dialog settings. A
 * negative price or an empty doctor list grays a button, and a click on it then shows a toast
 * instead of acting. Clicks are forwarded to the AskActionListener; a phone ask also opens a
 * PhoneTimeDialog built on first use, whose time pick comes back through AskCallbackAdapter as
 * onDoctorSelected.
 */
package me.garsavio.Common.View;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

import me.garsavio.R;
import me.garsavio.Common.dialog.PhoneTimeDialog;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.Utils.ClickBinder;
import me.garsavio.G7Annotation.Utils.ViewInjector;

public class AskButtonsPanel {

	@InjectView(name = "common_ask_button")
	private View mAskProblemView;
	@InjectView(name = "phone_ask_button")
	private View mPhoneAskView;
	@InjectView(name = "view_consult_doctor_bar")
	private View mBarView;

	/**
	 * Starts empty, so the phone button refuses clicks until setDoctors supplies a non-empty list;
	 * the same list is handed to the dialog as its hours.
	 */
	private ArrayList doctors = new ArrayList();
	private PhoneTimeDialog askDialog;

	private String problemDesc;

	private Activity activity;

	private int dialogHeight;

	/**
	 * Package-private so AskCallbackAdapter can read it when a time is picked.
	 */
	AskActionListener listener;
	/**
	 * Both prices default to 0, which counts as available; any value below 0 marks that ask type
	 * as unavailable.
	 */
	private int phonePrice;
	private int textPrice;

	public AskButtonsPanel(Activity activity) {
		this.activity = activity;
		// Injection must run before any setter, as they all dereference the injected views; clicks
		// are bound on mBarView, so the named buttons are looked up inside the bar.
		ViewInjector.injectViews(activity, this);
		ClickBinder.bindClicks(mBarView, this);
	}

	public void setBarVisibility(int visibility) {
		mBarView.setVisibility(visibility);
	}

	public void setProblemDesc(String desc) {
		this.problemDesc = desc;
	}

	public void setDoctors(ArrayList doctors) {
		this.doctors = doctors;
		// Only an empty list changes the background here.
		if (this.doctors.size() == 0) {
			mPhoneAskView.setBackgroundResource(R.drawable.clinic_bt_gray_bkg);
		}
	}

	public void setListener(AskActionListener listener) {
		this.listener = listener;
	}

	public void setGuahaoVisible(boolean visibility) {
		mBarView.findViewById(R.id.guahao_button).setVisibility(
				visibility ? View.VISIBLE : View.GONE);
	}

	public void setTextPrice(int price) {
		this.textPrice = price;
		// E.g. price 30 shows "30元", while -1 grays the button and leaves the price text as it
		// was.
		if (this.textPrice < 0) {
			mAskProblemView.setBackgroundResource(R.drawable.clinic_bt_gray_bkg);
		} else {
			TextView priceView = (TextView) mAskProblemView.findViewById(R.id.common_ask_price);
			priceView.setText(String.format(Locale.getDefault(), "%d元", price));
		}
	}

	public void setPhonePrice(int price) {
		this.phonePrice = price;
		if (phonePrice < 0) {
			mPhoneAskView.setBackgroundResource(R.drawable.clinic_bt_gray_bkg);
		} else {
			TextView priceView = (TextView) mPhoneAskView.findViewById(R.id.phone_ask_price);
			priceView.setText(String.format(Locale.getDefault(), "%d元", price));
		}
	}

	public void setDialogHeight(int height) {
		this.dialogHeight = height;
	}

	@ClickBinding(names = "guahao_button")
	public void onSeleceGuahao(View v) {
		if (listener != null) {
			listener.onGuahaoClicked();
		}
	}

	@ClickBinding(names = "phone_ask_button")
	public void onSelectPhoneAsk(View v) {
		// Checked on every click, so later setters take effect here even though the dialog below
		// is built once.
		if (phonePrice < 0 || doctors.size() == 0) {
			Toast.makeText(activity, "这位医生太忙了，建议您选择别的医生进行咨询", Toast.LENGTH_SHORT).show();
		} else {
			if (listener != null) {
				listener.onPhoneAskStart(true);
			}
			// Built on the first accepted click only: dialogHeight, doctors and problemDesc are
			// read at that moment, so values set afterwards do not reach the reused dialog.
			if (askDialog == null) {
				askDialog = new PhoneTimeDialog(activity);
				askDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, dialogHeight);
				askDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				askDialog.getWindow().setWindowAnimations(R.style.dialogWindowBottomAnim);
				askDialog.addHours(doctors);
				askDialog.setCost(problemDesc);
				askDialog.setListener(new AskCallbackAdapter(this));
			}
			askDialog.show();
		}
	}

	@ClickBinding(names = "common_ask_button")
	public void onSelectTextAsk(View v) {
		if (textPrice < 0) {
			Toast.makeText(activity, "这位医生太忙了，建议您选择别的医生进行咨询", Toast.LENGTH_SHORT).show();
		} else {
			if (listener != null) {
				listener.onTextAsk();
			}
		}
	}

	/*
	 * The doctor home screen calls the panel under other names; each forwards to its setter above.
	 */
	public void setMode(int visibility) {
		setBarVisibility(visibility);
	}

	public void setFillHeight(int height) {
		setDialogHeight(height);
	}

	public void setTelPrice(int price) {
		setPhonePrice(price);
	}

	public void setProPrice(int price) {
		setTextPrice(price);
	}

	public void setClinicHours(ArrayList hours) {
		setDoctors(hours);
	}

	public void setCostText(String costText) {
		setProblemDesc(costText);
	}

	public void setFromClinic(boolean fromClinic) {
		setGuahaoVisible(fromClinic);
	}
}
