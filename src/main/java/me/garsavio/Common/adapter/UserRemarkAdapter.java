/*
 * Binds each UserRemark into a row showing its remark text, problem time and star rating. The
 * views are cached in a UserRemarkViewHolder kept as the row's tag.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Data.UserRemark;
import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class UserRemarkAdapter extends BaseListAdapter {
	public UserRemarkAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(Object item, View convertView, ViewGroup parent) {
		UserRemark r = (UserRemark)item;
		return bindRemarkView(r, convertView, parent);
	}
	
	public View bindRemarkView(UserRemark r, View convertView, ViewGroup parent) {
		// A convertView is reused only if its id is cell_user_remarks. A recycled view of another
		// kind, whose tag may not be this holder, is replaced, which keeps the cast below valid.
		// This relies on the inflated row carrying that id; otherwise every call inflates.
		if (convertView == null || convertView.getId() != ViewIds.cell_user_remarks) {
			convertView = getInflater().inflate(LayoutRes.cell_user_remarks, parent, false);
			UserRemarkViewHolder holder = new UserRemarkViewHolder();
			holder.commentView = (TextView)convertView.findViewById(ViewIds.text_comment);
			holder.timeView = (TextView)convertView.findViewById(ViewIds.text_time);
			holder.starView = new StarRatingHelper(convertView);
			convertView.setTag(holder);
		}
		
		UserRemarkViewHolder holder = (UserRemarkViewHolder)convertView.getTag();
		holder.commentView.setText(r.getRemark());
		holder.timeView.setText(r.getProblemTime());
		holder.starView.setRating(r.getStar());
		
		return convertView;
	}
}
