/*
 * Closes the PhoneTimeDialog it was created with when its view is clicked.
 */
package me.garsavio.Common.dialog;

import android.view.View;

class DismissListener implements View.OnClickListener {
	final PhoneTimeDialog owner;

	DismissListener(PhoneTimeDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public void onClick(View v) {
		this.owner.dismiss();
	}
}
