/*
 * Binds RecommendApp items to list rows, keeping each row's views in an AppViewHolder stored as
 * the row's tag.
 */
package me.garsavio.Common.Activities.About;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.api.RecommendApp;
import me.garsavio.G7Annotation.adapter.GroupedAdapter;
import me.garsavio.R;

class SoftwaresAdapter extends GroupedAdapter<RecommendApp> {

	public SoftwaresAdapter(SoftwaresActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public View bindView(RecommendApp obj, View convertView, ViewGroup parent) {
		// A recycled row is reused only when its image view already holds this item's image URL.
		// Otherwise a new row is inflated, so a row is never reused across different images.
		if (convertView == null || !((AppViewHolder)convertView.getTag()).imageView.getImageURL().equals(obj.image)) {
			convertView = getInflater().inflate(R.layout.recommend_app_list_view, null, false);

			AppViewHolder holder = new AppViewHolder(this);

			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.textView = (TextView) convertView.findViewById(R.id.text);
			holder.infoView = (TextView) convertView.findViewById(R.id.info);

			holder.imageView = (WebImageView) convertView.findViewById(R.id.image_view);
			convertView.setTag(holder);
		}
		// Whether reused or just inflated, the tag is now an AppViewHolder for this row.
		AppViewHolder holder = (AppViewHolder) convertView.getTag();

		holder.titleView.setText(obj.title);
		holder.textView.setText(obj.text);
		holder.infoView.setText(obj.info);

		// The default thumbnail is set before the remote image is requested, so the row never
		// shows a previous image.
		holder.imageView.setImageResource(R.drawable.default_thumb);
		holder.imageView.setImageURL(
				obj.image,
				this.activity);

		return convertView;
	}

	/**
	 * Passed to setImageURL together with each image URL.
	 */
	final SoftwaresActivity activity;
}
