/*
 * Serializable holder of the launch images and a flag that forces a daily request, filled by
 * LaunchRequest.
 */
package me.garsavio.Common.api;

import java.io.Serializable;
import java.util.List;

public class LaunchConfig implements Serializable {
	/**
	 * Raw List; LaunchRequest stores LaunchImage elements in it.
	 */
	private List imageList;
	private boolean forceDailyRequest;

	public List getImageList() {
		return imageList;
	}

	public void setImageList(List imageList) {
		this.imageList = imageList;
	}

	public void setForceDailyRequest(boolean forceDailyRequest) {
		this.forceDailyRequest = forceDailyRequest;
	}

	public boolean isForceDailyRequest() {
		return forceDailyRequest;
	}
}
