package me.garsavio.Common.adapter;

import android.text.TextUtils;
import android.view.View;

import me.garsavio.Common.Data.DoctorRecommends;
import me.garsavio.G7Annotation.router.Router;

/* package */ class DoctorRecommendClickListener implements View.OnClickListener {
	final DoctorRecommendAdapter adapter;
	final DoctorRecommends recommend;

	@Override
	public void onClick(View v) {
		// The page only opens for a doctor marked isGarsavioDoctor that also has a non-empty id.
		if (recommend.isGarsavioDoctor() && !TextUtils.isEmpty(recommend.getDoctorId())) {
			Router.openUrl(adapter.getContext(),
					"garsavio://clinic/doctor/", new Object[]{recommend.getDoctorId(), recommend.getDoctorName()});
		}
	}
	
	DoctorRecommendClickListener(DoctorRecommendAdapter adapter, DoctorRecommends recommend) {
		this.adapter = adapter;
		this.recommend = recommend;
	}
}
