/*
 * Shows a doctor's personal info page from intent extras, logs the view to Flurry and requests the
 * doctor's detail from the server. Only the name and title are filled in at once. The other
 * sections are hidden before the request is sent, and its result goes to DoctorDetailCallback.
 * formatSchedule turns a raw schedule string into sorted lines of text.
 */
package me.garsavio.Common.Activities.Nearby;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.api.DoctorDetailByIdRequest;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://doctor/personal_info/")
public class DoctorPersonalInforActivity extends CYDoctorNetworkActivity
{
	/**
	 * Indexed by weekday number minus one, so schedule weekdays must be 1 to 7.
	 */
	private static String[] weekdayNames = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
	/**
	 * Indexed by period code minus one: morning is 1, afternoon is 2 and anything else is 3.
	 */
	private static String[] periodNames = { "上午", "下午", "晚上" };
	private String doctorName;
	private String title;
	private String doctorId;
	String hospitalName;
	String specialityName;

	// Entries are separated by '^', each entry holds period, weekday and label separated by tabs
	@SuppressWarnings("unchecked")
	String formatSchedule(String schedule)
	{
		// Any parse failure returns null, including null input, a missing tab field, or a weekday
		// that is not a number or is out of range; an empty string yields "".
		String description = null;
		try {
			String[] fields = schedule.split("\\^");

			LinkedList<SortKey> sortArray = new LinkedList<SortKey>();
			SortKey timeInfo;

			for (String t : fields)
				if (t.length() != 0) {
					timeInfo = new SortKey();
					String[] field = t.split("\t");
					// field[0] is the period word, field[1] is the weekday number and field[2] is
					// the label that is shown.
					timeInfo.major = Integer.parseInt(field[1]);
					if (field[0].equalsIgnoreCase("morning"))
						timeInfo.minor = 1;
					else if (field[0].equalsIgnoreCase("afternoon"))
						timeInfo.minor = 2;
					else {
						timeInfo.minor = 3;
					}
					timeInfo.label = field[2];
					sortArray.add(timeInfo);
				}
			Collections.sort(sortArray, new DoctorSortComparator(this));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < sortArray.size(); i++) {
				SortKey sortKey = (SortKey)sortArray.get(i);
				// Example: the entry "afternoon\t2\tX" gives weekdayNames[1], a tab,
				// periodNames[1], a tab and X; lines are joined by newlines, with none after the
				// last line.
				sb.append(weekdayNames[(sortKey.major - 1)]).append("\t").append(periodNames[(sortKey.minor - 1)]).append("\t")
						.append(sortKey.label);
				if (i < sortArray.size() - 1) {
					sb.append("\n");
				}
			}
			description = sb.toString();
		} catch (Exception ex) {
		}

		return description;
	}

	private void showDoctorAndLoadDetail()
	{
		((TextView)findViewById(ViewIds.name)).setText(doctorName);
		// A null or empty title hides the whole title line instead of showing blank text.
		if (TextUtils.isEmpty(title)) {
			findViewById(ViewIds.title_line).setVisibility(View.GONE);
		} else
			((TextView)findViewById(ViewIds.title)).setText(title);
		findViewById(ViewIds.department_line).setVisibility(View.GONE);
		findViewById(ViewIds.hospital_line).setVisibility(View.GONE);
		findViewById(ViewIds.speciality_area).setVisibility(View.GONE);
		findViewById(ViewIds.clinical_time_area).setVisibility(View.GONE);
		findViewById(ViewIds.introduction_area).setVisibility(View.GONE);
		// The request is sent after the sections are hidden, so at first the page shows only the
		// name and title.
		getRequestManager().sendRequest(new DoctorDetailByIdRequest(this.doctorId, new DoctorDetailCallback(this)));
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_doctor_personal_info);
		Bundle bundle = getIntent().getExtras();
		doctorName = bundle.getString("f5");
		doctorId = bundle.getString("f4");
		title = bundle.getString("g0");
		hospitalName = bundle.getString("j1");
		specialityName = bundle.getString("j3");
		getTitleBar().setTitle(doctorName);
		showDoctorAndLoadDetail();
		// The Flurry event carries the doctor name and id read from the extras above.
		Map<String, String> params = new HashMap<String, String>();
		params.put("mDoctorName", doctorName);
		params.put("mDoctorId", doctorId);
		FlurryAgent.logEvent("ViewDoctor", params);
	}
}
