/*
 * Handles delete on one PIN field: on key release a filled field is cleared and focus moves back,
 * while an empty field clears the previous one and focuses it.
 */
package me.garsavio.Common.View;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class PinKeyListener implements View.OnKeyListener {
	final PinInputView owner;
	final EditText editText;

	PinKeyListener(PinInputView owner, EditText editText) {
		this.owner = owner;
		this.editText = editText;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
			if (editText.getText().length() > 0) {
				editText.setText("");
				owner.clearAndMoveBack(editText);
			} else {
				owner.moveBack(editText, true);
			}
			return true;
		}
		// The delete key-down is consumed too, so the EditText's own deletion does not run.
		return keyCode == KeyEvent.KEYCODE_DEL;
	}
}
