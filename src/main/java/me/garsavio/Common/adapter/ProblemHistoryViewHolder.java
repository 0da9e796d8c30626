/*
 * Holds the six widgets of one problem-history row. Each field is annotated with the view name to
 * inject. UserProblemAdapter fills the holder through ViewInjector and keeps it as the row's tag.
 */
package me.garsavio.Common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.G7Annotation.annotation.InjectView;

class ProblemHistoryViewHolder {
	@InjectView(name = "problemhis_textview_title")
	public TextView titleView;

	@InjectView(name = "problemhis_textview_state")
	public TextView stateView;

	@InjectView(name = "problemhis_imageview_state")
	public ImageView stateImage;

	@InjectView(name = "problemhis_textview_time")
	public TextView timeView;

	@InjectView(name = "problemhis_textview_clinic")
	public TextView clinicView;

	@InjectView(name = "problemhis_textview_doctor")
	public TextView doctorView;
}
