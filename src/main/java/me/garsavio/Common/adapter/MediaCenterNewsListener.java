/*
 * Receives the news item whose favourite area was tapped in a media-center list.
 */
package me.garsavio.Common.adapter;

import me.garsavio.Common.Data.MediaCenterNews;

public interface MediaCenterNewsListener {
	public void onNewsClick(MediaCenterNews news);
}
