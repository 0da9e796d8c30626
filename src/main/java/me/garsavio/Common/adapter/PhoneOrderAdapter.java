/*
 * Binds PhoneOrder items into recycled list rows whose views are cached in a PhoneOrderViewHolder
 * stored as the row's tag. The order's status decides what the hospital line, the second text
 * line, the action label and the time line show. The viewed flag shows or hides a badge, and a tap
 * on the portrait opens the doctor's home screen.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import me.garsavio.Common.Data.PhoneOrder;
import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class PhoneOrderAdapter extends BaseListAdapter {
	public PhoneOrderAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(Object item, View convertView, ViewGroup parent) {
		PhoneOrder o = (PhoneOrder)item;
		return bindOrderView(o, convertView, parent);
	}
	
	public View bindOrderView(PhoneOrder order, View convertView, ViewGroup parent) {
		// Views are looked up only when a row is inflated; recycled rows reuse the tagged holder.
		if (convertView == null) {
			convertView = getInflater().inflate(LayoutRes.clinic_order_list_view, parent, false);
			PhoneOrderViewHolder holder = new PhoneOrderViewHolder();
			holder.doctorNameView = (TextView)convertView.findViewById(ViewIds.doctor_name);
			holder.doctorTitleView = (TextView)convertView.findViewById(ViewIds.doctor_title);
			holder.hospitalView = (TextView)convertView.findViewById(ViewIds.hospital);
			holder.goodAtView = (TextView)convertView.findViewById(ViewIds.doctor_goodat);
			holder.goView = (TextView)convertView.findViewById(ViewIds.go);
			holder.timeView = (TextView)convertView.findViewById(ViewIds.time);
			holder.portraitView = (WebImageView)convertView.findViewById(ViewIds.portrait);
			holder.starView = new StarRatingHelper(convertView);
			holder.badgeButton = (Button)convertView.findViewById(ViewIds.badge_clinic);
			convertView.setTag(holder);
		}
		
		PhoneOrderViewHolder holder = (PhoneOrderViewHolder)convertView.getTag();
		holder.doctorNameView.setText(order.getDoctorName());
		holder.doctorTitleView.setText(order.getDoctorTitle() + "/" + order.getDepartment());
		// Both branches of the status check below set this view again, so the text that stays on
		// screen is chosen there.
		holder.hospitalView.setText(order.getHospital());
		holder.portraitView.loadImage(order.getDoctorImageUrl(), getContext().getApplicationContext());
		holder.portraitView.setNeedEncrypt(false);
		holder.starView.setRating(order.getDoctorStar());
		String id = order.getDoctorId();
		holder.portraitView.setOnClickListener(new PhoneOrderClickListener(this, id));
		// Status 1 asks for payment. Each branch sets the visibility both ways, so a recycled row
		// never keeps the previous order's state.
		if (order.getStatus() == 1) {
			holder.hospitalView.setText("尚未付款");
			holder.goodAtView.setText("请您在付款后完成预约");
			holder.goodAtView.setVisibility(View.VISIBLE);
			holder.goView.setText("付款");
		}
		else {
			holder.hospitalView.setText(order.getProblemTitle());
			holder.goodAtView.setVisibility(View.GONE);
			holder.goView.setText("提问");
		}

		// For status 5 or 3 only the part before the first space is kept, so "A B" becomes "A".
		// With no space, or a space at index 0, the full text stays, and the time must be non-null
		// here.
		if (order.getStatus() == 5 || order.getStatus() == 3) {
			String time = order.getTime();
			int pos = time.indexOf(' ');
			if (pos > 0) {
				time = time.substring(0, pos);
			}
			if (order.getStatus() == 5)
				holder.timeView.setText(time + " 通话已完成");
			else 
				holder.timeView.setText(time + " 预约中");
		}
		else {
			holder.timeView.setText(order.getTime());
		}
		
		// The badge is shown for orders not yet viewed and hidden otherwise, which resets it on
		// recycled rows.
		if (!order.isViewed()) {
			holder.badgeButton.setVisibility(View.VISIBLE);
		}
		else {
			holder.badgeButton.setVisibility(View.GONE);			
		}
		
		return convertView;
	}
	
}
