/*
 * Extends DoctorDetail with an image URL field annotated with the JSON key image and exposed
 * read-only.
 */
package me.garsavio.Common.api;

import me.garsavio.Common.Data.DoctorDetail;
import me.garsavio.G7Annotation.annotation.JsonField;

public class DoctorDetailWithImage extends DoctorDetail {

	@JsonField(key = "image")
	private String mImageUrl;

	public String getImageUrl() {
		return mImageUrl;
	}
}
