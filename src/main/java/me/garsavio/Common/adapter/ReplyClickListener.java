/*
 * Forwards a tap on the card's reply area to the owning adapter's listener as onReplyClick, and
 * ignores it while none is set.
 */
package me.garsavio.Common.adapter;

import android.view.View;

/* package */ class ReplyClickListener implements View.OnClickListener {
	final ClinicDoctorCardAdapter owner;

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onReplyClick();
		}
	}
	
	ReplyClickListener(ClinicDoctorCardAdapter owner) {
		this.owner = owner;
	}

}
