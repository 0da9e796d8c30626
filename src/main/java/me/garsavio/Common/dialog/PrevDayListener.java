/*
 * Moves the PhoneTimeDialog to the previous day and redraws its time slots.
 */
package me.garsavio.Common.dialog;

import android.view.View;

class PrevDayListener implements View.OnClickListener {
	final PhoneTimeDialog owner;

	PrevDayListener(PhoneTimeDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public void onClick(View v) {
		// Stays at or above zero because refreshTimes disables prev_day on the first day.
		this.owner.dayIndex--;
		this.owner.refreshTimes();
	}
}
