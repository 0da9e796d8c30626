/*
 * Collects a PIN through PinInputView, either to verify it against PinLock or to set a new one
 * entered twice. onCreate builds the input view with this dialog as its completion listener, shows
 * the keyboard after a short delay and wires the forget link. onStart sets the tip and the forget
 * link's visibility by mode, so setVerifyMode must be called before the dialog starts. Each
 * completed entry arrives in onPinComplete, which reports success to the PinCodeListener and
 * dismisses, or clears the input with an error tip.
 */
package me.garsavio.Common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import me.garsavio.Common.View.PinCompleteListener;
import me.garsavio.Common.View.PinInputView;
import me.garsavio.Common.cache.PinLock;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

public class PinCodeDialog extends Dialog implements PinCompleteListener {

	private String firstPin;
	private String confirmPin;
	/**
	 * False means a new PIN is being set; true means an entered PIN is checked against the stored
	 * one.
	 */
	private boolean verifyMode = false;

	PinCodeListener listener;
	PinInputView inputView;
	private View forgetPinView;

	public PinCodeDialog(Context context, int theme, PinCodeListener listener) {
		super(context, theme);
		this.listener = listener;
	}

	@Override
	public void onPinComplete(String pin) {
		// A wrong PIN leaves the dialog open for another try; there is no attempt limit here.
		if (verifyMode) {
			if (PinLock.checkPinCode(pin)) {
				if (listener != null)
					listener.onPinEntered(pin);
				dismiss();
			} else {
				inputView.clearPins();
				inputView.setTipText(StringResources.pin_code_err);
			}
		} else {
			// First entry when setting: stored, then the input is cleared for the confirmation.
			if (firstPin == null) {
				firstPin = pin;
				inputView.clearPins();
				inputView.setTipText(StringResources.set_pin_code_hint_2);
			} else if (confirmPin == null) {
				confirmPin = pin;
				// Example: 1234 then 1234 reports 1234; 1234 then 4321 clears both so the next
				// entry starts over as a first entry.
				if (firstPin.equals(confirmPin)) {
					if (listener != null) {
						listener.onPinEntered(firstPin);
					}
					inputView.clearPins();
					dismiss();
				} else {
					firstPin = null;
					confirmPin = null;
					inputView.clearPins();
					inputView.setTipText(StringResources.error_pin_code_hint);
				}
			}
		}
	}

	public void setVerifyMode(boolean mode) {
		this.verifyMode = mode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.pin_code_dialog);
		// The dialog is both the owner and the completion listener, so finished entries come back
		// to onPinComplete.
		inputView = new PinInputView(this, this);
		inputView.clearPins();
		forgetPinView = findViewById(ViewIds.forget_pin);
		Handler handler = new Handler(this.getContext().getMainLooper());
		// The 200 ms delay on the main looper gives the window time to appear before the keyboard
		// is requested.
		handler.postDelayed(new ShowInputTask(this), 200);

		forgetPinView.setOnClickListener(new ForgetPinListener(this));
	}

	@Override
	protected void onStart() {
		// Only verify mode offers the forget link, since there is no stored PIN to forget while
		// setting one.
		if (verifyMode) {
			forgetPinView.setVisibility(View.VISIBLE);
			inputView.setTipText(StringResources.input_pin_code);
		} else {
			inputView.setTipText(StringResources.pin_code_hint);
			forgetPinView.setVisibility(View.GONE);
		}
	}
}
