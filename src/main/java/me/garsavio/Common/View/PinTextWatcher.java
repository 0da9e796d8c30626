/*
 * Watches one PIN field and, once it holds exactly one character, moves focus to the next field
 * or, for the fourth, submits the PIN.
 */
package me.garsavio.Common.View;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PinTextWatcher implements TextWatcher {
	final PinInputView owner;
	final EditText editText;

	PinTextWatcher(PinInputView owner, EditText editText) {
		this.owner = owner;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 1) {
			this.editText.setText(s.subSequence(0, 1));
			this.editText.setText(s.subSequence(1, s.length()));
		} else if (this.editText.hasFocus()) {
			if (s.length() == 1) {
				if (this.editText == this.owner.pin4) {
					this.owner.submitPin();
				} else {
					this.owner.advanceFocus(this.editText);
				}
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
