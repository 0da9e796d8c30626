/*
 * Serializable launch image record with URL, type and id, exposing its URL through ImageTag's
 * getImageUrl.
 */
package me.garsavio.Common.api;

import java.io.Serializable;

import me.garsavio.Common.View.ImageTag;

public class LaunchImage implements Serializable, ImageTag {
	private String imageUrl;

	/**
	 * type and id stay null when the launch reply omits them.
	 */
	private String type;

	private String id;

	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
