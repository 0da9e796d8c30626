/*
 * Forwards taps on a news row's favourite area to the owning MediaCenterAdapter's listener,
 * passing the MediaCenterNews stored in the tapped view's tag.
 */
package me.garsavio.Common.adapter;

import android.util.Log;
import android.view.View;

import me.garsavio.Common.Data.MediaCenterNews;

class FavorClickListener implements View.OnClickListener {
	final MediaCenterAdapter owner;

	FavorClickListener(MediaCenterAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onClick(View v){
		assert v.getTag() instanceof MediaCenterNews;
		// The tag is set by MediaCenterAdapter.bindRedAndBlackItem. If no listener has been
		// registered, the tap is ignored.
		if(v.getTag() instanceof MediaCenterNews){
			if (owner.listener != null) {
				owner.listener.onNewsClick((MediaCenterNews)v.getTag());
			}
		}else{
			Log.w("HealthApp", "View Tag Data format Error");
		}
	}
}
