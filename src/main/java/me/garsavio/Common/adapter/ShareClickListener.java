/*
 * Click handler for the share button on a ShortNewsAdapter row. It opens the share dialog of the
 * adapter's ShareHelper, passing the row's ItemInfo iconUrl together with header URLs from the
 * adapter's ProblemListResult.
 */
package me.garsavio.Common.adapter;

import android.view.View;

import me.garsavio.Common.api.ItemInfo;

class ShareClickListener implements View.OnClickListener {  

	/**
	 * The handler is bound to one item at bind time, so each click shares the item the row showed
	 * when it was last bound.
	 */
	final ItemInfo news;
	final ShortNewsAdapter adapter;
	ShareClickListener(ShortNewsAdapter adapter, ItemInfo news) {
		super();
		this.adapter = adapter;
		this.news = news;
	}

	@Override
	public void onClick(View v){
		// This reads the adapter's package-private shareHelper and shareInfo fields directly, so
		// both must be non-null when the button is clicked.
		adapter.shareHelper.showShareDialog(
				news.iconUrl, 
				news.iconUrl, 
				adapter.shareInfo.header.shareUrl, 
				adapter.shareInfo.header.imageUrl, 
				news.iconUrl, 
				adapter.shareInfo.header.shareUrl, 
				"http://download.example/download/app/latest"
			);
	}
}
