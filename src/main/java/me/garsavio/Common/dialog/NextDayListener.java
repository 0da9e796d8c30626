/*
 * Moves the PhoneTimeDialog to the following day and redraws its time slots.
 */
package me.garsavio.Common.dialog;

import android.view.View;

class NextDayListener implements View.OnClickListener {

	final PhoneTimeDialog owner;

	NextDayListener(PhoneTimeDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public void onClick(View v) {
		// No bound check here; refreshTimes disables next_day on the last day, which keeps
		// dayIndex within range.
		this.owner.dayIndex++;
		this.owner.refreshTimes();
	}

}
