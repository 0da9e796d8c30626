/*
 * Binds each DoctorRecommends item into a newly inflated row with a portrait, title, doctor name
 * and hospital. The portrait is wired to DoctorRecommendClickListener, which opens the doctor's
 * page only when the item qualifies.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Data.DoctorRecommends;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class DoctorRecommendAdapter extends BaseListAdapter {
	public DoctorRecommendAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(Object item, View convertView, ViewGroup parent) {
		DoctorRecommends r = (DoctorRecommends)item;
		return bindRecommendView(r, convertView, parent);
	}
	
	public View bindRecommendView(DoctorRecommends r, View convertView, ViewGroup parent) {
			// Each call inflates a new row and holder, replacing any convertView passed in; the
			// holder is not stored as a tag.
			convertView = getInflater().inflate(LayoutRes.clinic_doc_recommend_list_view, parent, false);
			DoctorRecommendViewHolder holder = new DoctorRecommendViewHolder();
			holder.portraitView = (WebImageView)convertView.findViewById(ViewIds.portrait);
			holder.titleView = (TextView)convertView.findViewById(ViewIds.title);
			holder.doctorNameView = (TextView)convertView.findViewById(ViewIds.doc_name);
			holder.hospitalView = (TextView)convertView.findViewById(ViewIds.hospital);
		
		// Null or empty values are skipped, leaving the layout's own text in that view.
		if (!TextUtils.isEmpty(r.getTitle()))
			holder.titleView.setText(r.getTitle());
		
		if ( !TextUtils.isEmpty(r.getDoctorName()) )
			holder.doctorNameView.setText(r.getDoctorName());
		if ( !TextUtils.isEmpty(r.getHospital()))
			holder.hospitalView.setText(r.getHospital());
		// With no image URL the bitmap is cleared; the isLoaded check below then decides whether
		// the default portrait is shown.
		if ( !TextUtils.isEmpty(r.getDoctorImage())) {
			holder.portraitView.loadImage(r.getDoctorImage(), getContext().getApplicationContext());
		}
		else {
			holder.portraitView.setImageBitmap(null);
		}
		// A portrait already shown (a cached one is shown at once) is kept; otherwise the default
		// stands in until it loads.
		if ( holder.portraitView.isLoaded() ) {
			holder.portraitView.setDefaultResourceId(DrawableIds.default_doc_portrait);
		}
		else {
			holder.portraitView.setImageResource(DrawableIds.default_doc_portrait);
		}

		holder.portraitView.setNeedEncrypt(false);
		// A new listener is made on each bind and captures this row's item.
		holder.portraitView.setOnClickListener(new DoctorRecommendClickListener(this, r));
		return convertView;
	}
}
