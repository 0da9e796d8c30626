/*
 * Shows phone time slots one day at a time in a full-screen dialog. Callers add PhoneHour days and
 * a cost text and set a listener before showing it. onStart resets to the first day and calls
 * refreshTimes, which rebuilds the day label, the button grid and the cost line. The next and
 * previous listeners change dayIndex and call refreshTimes again, and TimeSlotListener reports the
 * tapped time with the current day's date.
 */
package me.garsavio.Common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import me.garsavio.Common.Data.PhoneHour;
import me.garsavio.Common.Data.PhoneHour.PhoneAskTime;
import me.garsavio.Common.util.TextSpanUtils;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StyleRes;
import me.garsavio.resources.ViewIds;

public class PhoneTimeDialog extends Dialog {

	/**
	 * Days in the order added; dayIndex selects one of them.
	 */
	ArrayList<PhoneHour> hours = new ArrayList<PhoneHour>();
	/**
	 * Shared with the day and time-slot listeners; refreshTimes keeps it in range by enabling prev
	 * and next only when a neighbor exists.
	 */
	int dayIndex = 0;
	/**
	 * Called by TimeSlotListener without a null check.
	 */
	TimeSelectListener listener;

	/**
	 * Stored as HTML and converted to styled text on each refresh.
	 */
	private String cost = "";

	/**
	 * One shared listener for every time button; it reads the tapped button's text as the time.
	 */
	private View.OnClickListener timeClickListener = new TimeSlotListener(this);

	public PhoneTimeDialog(Context context) {
		super(context, StyleRes.FullScreenDialog);
		initView();
	}

	private void initView() {
		setContentView(LayoutRes.doctor_contact_area);
		findViewById(ViewIds.next_day).setOnClickListener(new NextDayListener(this));
		findViewById(ViewIds.prev_day).setOnClickListener(new PrevDayListener(this));
		findViewById(ViewIds.dismiss_me).setOnClickListener(new DismissListener(this));
	}

	final void refreshTimes() {
		// Needs at least one day in hours; with none, get throws when the dialog starts.
		PhoneHour dayTimeItem = hours.get(dayIndex);
		TextView todayLabel = (TextView) findViewById(ViewIds.today);
		todayLabel.setText(dayTimeItem.getWeekday() + " " + dayTimeItem.getDateStr());

		LinearLayout timeArea = (LinearLayout) findViewById(ViewIds.time_view_area);

		// Clears the previous day's rows so buttons from another day never remain.
		timeArea.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ArrayList<PhoneAskTime> dayTimes = dayTimeItem.getPhoneTime();

		// each inflated line holds up to three time buttons
		View line = null;
		// Example with 5 times: i 0 to 2 fill buttons 1 to 3 of the first row, which is then
		// closed; i 3 and 4 fill buttons 1 and 2 of a new row, and its button3 stays invisible.
		for (int i = 0; i < dayTimes.size(); i++) {
			if (line == null) {
				// Each new row starts with all three buttons invisible, so a short final row shows
				// only the buttons it fills.
				line = inflater.inflate(LayoutRes.doctor_time_tab_line, null);
				(line.findViewById(ViewIds.button1)).setVisibility(View.INVISIBLE);
				(line.findViewById(ViewIds.button2)).setVisibility(View.INVISIBLE);
				(line.findViewById(ViewIds.button3)).setVisibility(View.INVISIBLE);
				timeArea.addView(line);
			}
			if ((i + 1) % 3 == 1) {
				TextView button1 = (TextView) line.findViewById(ViewIds.button1);
				button1.setText(dayTimes.get(i).getTime());
				button1.setOnClickListener(timeClickListener);

				button1.setVisibility(View.VISIBLE);
				// Unavailable times are still shown but cannot be tapped.
				button1.setEnabled(dayTimes.get(i).isAvailable());
			} else if ((i + 1) % 3 == 2) {
				TextView button2 = (TextView) line.findViewById(ViewIds.button2);
				button2.setText(dayTimes.get(i).getTime());
				button2.setOnClickListener(timeClickListener);
				button2.setVisibility(View.VISIBLE);
				button2.setEnabled(dayTimes.get(i).isAvailable());
			} else if ((i + 1) % 3 == 0) {
				TextView button3 = (TextView) line.findViewById(ViewIds.button3);
				button3.setText(dayTimes.get(i).getTime());
				button3.setOnClickListener(timeClickListener);
				button3.setVisibility(View.VISIBLE);
				button3.setEnabled(dayTimes.get(i).isAvailable());
				// Closing the row after the third button makes the next time start a new row.
				line = null;
			}

		}
		// With one day both buttons are disabled.
		findViewById(ViewIds.prev_day).setEnabled(dayIndex > 0);
		findViewById(ViewIds.next_day).setEnabled(dayIndex < hours.size() - 1);

		TextView costText = (TextView) findViewById(ViewIds.cost_text);
		costText.setText(TextSpanUtils.htmlToSpannable(getContext(), cost));
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	/**
	 * Appends rather than replaces, so adding twice keeps the earlier days.
	 */
	public void addHours(Collection<PhoneHour> phoneHours) {
		hours.addAll(phoneHours);
	}

	public void setListener(TimeSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each time the dialog is shown it starts again from the first day.
		this.dayIndex = 0;
		refreshTimes();
	}
}
