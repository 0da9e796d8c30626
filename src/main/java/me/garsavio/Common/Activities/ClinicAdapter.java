/*
 * Feeds the clinic grid on the home page. Each cell shows a clinic's name and an icon, taken
 * either from a bundled image or from the clinic's icon URL. Cells are recycled through
 * ClinicViewHolder. Every list element must be a ClinicInfo, because getItemId and getView cast
 * it.
 */
package me.garsavio.Common.Activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.garsavio.Common.Data.ClinicInfo;
import me.garsavio.Common.Data.DefaultDailyRequest;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

class ClinicAdapter extends BaseAdapter {

	final HomePageActivity activity;
	/**
	 * Raw list held by reference; every element is cast to ClinicInfo when read.
	 */
	private List clinics;

	public ClinicAdapter(HomePageActivity activity, List clinics) {
		super();
		this.activity = activity;
		this.clinics = clinics;
	}

	@Override
	public int getCount() {
		return this.clinics.size();
	}

	@Override
	public Object getItem(int position) {
		return this.clinics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is the clinic id, so two clinics with equal ids give equal item ids.
		return (long) ((ClinicInfo) this.clinics.get(position)).getClinicId();
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		ClinicViewHolder holder;
		// A new cell is inflated only when there is no recycled view. The holder stored as the
		// view's tag saves the two findViewById lookups on reuse.
		if (convertView == null) {
			LayoutInflater inflater = this.activity
					.getLayoutInflater();
			convertView = inflater.inflate(
					LayoutRes.index_clinic_item, (ViewGroup) null);
			holder = new ClinicViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(ViewIds.index_clinic_name);
			holder.iconView = (WebImageView) convertView
					.findViewById(ViewIds.index_clinic_icon);
			convertView.setTag(holder);
		} else {
			holder = (ClinicViewHolder) convertView.getTag();
		}

		ClinicInfo clinic = (ClinicInfo) this.getItem(position);
		holder.nameView.setText(clinic.getClinicName());
		// 内置图标的科室直接使用本地资源
		if (clinic.getClinicId() < 19 && clinic.getClinicId() > 0) {
			// Ids 1 to 18 index the bundled table at id minus one, so id 5 uses clinicIcons[4]. Id
			// 0, negative ids and ids from 19 upward load from the URL.
			holder.iconView
					.setImageResource(DefaultDailyRequest.clinicIcons[clinic
							.getClinicId() - 1]);
		} else {
			holder.iconView.setImageURL(clinic.getClinicIcon(),
					this.activity);
		}

		return convertView;
	}
}
