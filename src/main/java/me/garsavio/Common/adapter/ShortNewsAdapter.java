/*
 * Binds ItemInfo items to short-news rows. Each row shows the item's iconUrl as its content text
 * and has a share button wired to a ShareClickListener. A view holder stored in the row's tag
 * saves a second lookup of the content TextView when a row is reused.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.api.ItemInfo;
import me.garsavio.Common.api.ProblemListResult;
import me.garsavio.Common.util.ShareHelper;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class ShortNewsAdapter extends BaseListAdapter {

	private int counter = 0;
	/**
	 * This field and shareInfo are package-private so that ShareClickListener can read them when a
	 * click happens.
	 */
	ShareHelper shareHelper;
	ProblemListResult shareInfo;
	
	public ShortNewsAdapter(Context ctx, ProblemListResult shareInfo, ShareHelper shareHelper) {
		super(ctx);
		this.shareHelper = shareHelper;
		this.shareInfo = shareInfo;
	}
	
	@Override
	public View getView(Object object, final View convertView, final ViewGroup parent) {
		return bindShortNewsView((ItemInfo)object, convertView, parent);
	}
	
	public View bindShortNewsView(final ItemInfo shortNews, final View convertView, final ViewGroup parent) {
		View v = convertView; 
		// A holder is created only when a row is inflated. A reused row with the matching root id
		// already carries one in its tag, which the next line relies on.
		if (v == null || v.getId() != ViewIds.short_news_list_item_view) {
			v = getInflater().inflate(LayoutRes.short_news_list_item_view, parent, false);
			TextHolder holder = new TextHolder();
			holder.textView = (TextView)v.findViewById(ViewIds.short_news_item_content);
			v.setTag(holder);
		}
		
		TextHolder holderView = (TextHolder)v.getTag();
		holderView.textView.setText(shortNews.iconUrl);
		//share button
		TextView share_button = (TextView)v.findViewById(ViewIds.share_button);
		// A new listener is attached on every bind, which replaces the listener of the item the
		// recycled row showed before.
		share_button.setOnClickListener(new ShareClickListener(this, shortNews));
		
		return v;
	}
}
