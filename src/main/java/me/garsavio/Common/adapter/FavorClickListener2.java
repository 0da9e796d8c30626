/*
 * Forwards a tap on the card's favor area to the owning adapter's listener as onFavorClick, and
 * ignores it while none is set.
 */
package me.garsavio.Common.adapter;

import android.view.View;

/* package */ class FavorClickListener2 implements View.OnClickListener {
	final ClinicDoctorCardAdapter owner;

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onFavorClick();
		}
	}
	
	FavorClickListener2(ClinicDoctorCardAdapter owner) {
		this.owner = owner;
	}
}
