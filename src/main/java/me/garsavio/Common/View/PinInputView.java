/*
 * Manages four single-digit EditText fields found by id in an activity or dialog, plus a tip
 * TextView. Each field gets a PinTextWatcher that moves focus forward and a PinKeyListener that
 * handles delete by moving back. Filling the fourth field joins all four and sends them to the
 * PinCompleteListener.
 */
package me.garsavio.Common.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import me.garsavio.R;

public class PinInputView {

	private EditText pin1;
	private EditText pin2;
	private EditText pin3;
	/**
	 * Package-private so PinTextWatcher can tell the last field and submit instead of advancing.
	 */
	EditText pin4;

	private PinCompleteListener listener;
	private TextView textView;

	public PinInputView(Activity activity, PinCompleteListener listener) {
		this.listener = listener;
		pin1 = (EditText) activity.findViewById(R.id.pin1);
		pin2 = (EditText) activity.findViewById(R.id.pin2);
		pin3 = (EditText) activity.findViewById(R.id.pin3);
		pin4 = (EditText) activity.findViewById(R.id.pin4);
		textView = (TextView) activity.findViewById(R.id.text_view);

		bindKeyEvents();
	}

	public PinInputView(Dialog dialog, PinCompleteListener listener) {
		this.listener = listener;
		pin1 = (EditText) dialog.findViewById(R.id.pin1);
		pin2 = (EditText) dialog.findViewById(R.id.pin2);
		pin3 = (EditText) dialog.findViewById(R.id.pin3);
		pin4 = (EditText) dialog.findViewById(R.id.pin4);
		textView = (TextView) dialog.findViewById(R.id.text_view);

		bindKeyEvents();
	}

	/**
	 * For pin4 or any other view nothing is found, so focus stays; otherwise the cursor goes to
	 * the end of the next field's text.
	 */
	void advanceFocus(View v) {
		EditText editText = null;
		if (v == pin1) {
			editText = pin2;
		} else if (v == pin2) {
			editText = pin3;
		} else if (v == pin3) {
			editText = pin4;
		}

		if (editText != null) {
			editText.requestFocus();
			editText.setSelection(editText.getText().length());
		}
	}

	/**
	 * Steps to the previous field, e.g. pin3 to pin2, optionally clearing it first; on pin1 or an
	 * unknown view it returns with no change.
	 */
	final void moveBack(View v, boolean clear) {
		if (v == pin2) {
			v = pin1;
		} else if (v == pin3) {
			v = pin2;
		} else if (v == pin4) {
			v = pin3;
		} else {
			return;
		}
		if (clear) {
			((EditText) v).setText("");
		}
		v.requestFocus();
		((EditText) v).setSelection(((EditText) v).getText().length());
	}

	/**
	 * Moves back without clearing the previous field; the caller has already emptied the current
	 * one.
	 */
	final void clearAndMoveBack(View v) {
		moveBack(v, false);
	}

	private void bindKeyEvents() {
		for (EditText et : new EditText[] { pin1, pin2, pin3, pin4 }) {
			et.addTextChangedListener(new PinTextWatcher(this, et));
			et.setOnKeyListener(new PinKeyListener(this, et));
		}
	}

	final void submitPin() {
		// E.g. fields holding 1, 2, 3 and 4 give "1234"; an empty field adds nothing.
		String pin = pin1.getText().toString() + pin2.getText() + pin3.getText() + pin4.getText();
		listener.onPinComplete(pin);
	}

	public void clearPins() {
		pin1.setText("");
		pin2.setText("");
		pin3.setText("");
		pin4.setText("");
		pin1.requestFocus();
	}

	public void setTipText(int id) {
		textView.setText(id);
	}

	public void showKeyboard() {
		InputMethodManager systemService = (InputMethodManager) pin1.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		systemService.showSoftInput(pin1, 0);
	}

	public void clearInput() {
		clearPins();
	}

	public void showError(int id) {
		setTipText(id);
	}
}
