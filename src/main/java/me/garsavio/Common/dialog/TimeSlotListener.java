/*
 * Reports a tapped time slot to the PhoneTimeDialog's listener, pairing the button's text with the
 * date of the day currently shown.
 */
package me.garsavio.Common.dialog;

import android.view.View;
import android.widget.TextView;

import me.garsavio.Common.Data.PhoneHour;

class TimeSlotListener implements View.OnClickListener {
	final PhoneTimeDialog owner;

	TimeSlotListener(PhoneTimeDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public void onClick(View v) {
		// Only text views carry a time, so other views are ignored.
		if (v instanceof TextView) {
			String selectedTime = ((TextView) v).getText().toString();
			PhoneHour phoneHour = this.owner.hours.get(this.owner.dayIndex);
			// The time is taken from the button label as shown, and the date from the day selected
			// by dayIndex at click time.
			this.owner.listener.onTimeSelected(phoneHour.getDate(), selectedTime);
		}
	}
}
