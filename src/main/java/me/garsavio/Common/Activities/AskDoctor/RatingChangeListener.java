/*
 * Maps the rating bar value to one of five fixed satisfaction labels in the activity's suggestion
 * text view.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener{

	final ClinicRemarkActivity activity;

	RatingChangeListener(final ClinicRemarkActivity clinicRemarkActivity) {
		this.activity = clinicRemarkActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// Exact float comparisons match only whole ratings, so 0 or a half value such as 2.5
		// leaves the previous label in place.
		if (rating == 1) {
			this.activity.suggestionTextView.setText("很不满意");
		} else if (rating == 2) {
			this.activity.suggestionTextView.setText("不满意");
		} else if (rating == 3) {
			this.activity.suggestionTextView.setText("一般");
		} else if (rating == 4) {
			this.activity.suggestionTextView.setText("满意");
		} else if (rating == 5) {
			this.activity.suggestionTextView.setText("很满意");
		}
	}

}
