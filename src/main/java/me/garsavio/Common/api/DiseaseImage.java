/*
 * Holds one disease image's id, source and size, and builds its thumbnail and original URLs on the
 * static host.
 */
package me.garsavio.Common.api;

public class DiseaseImage {
	public String imageId;
	public String source;
	public int height, width;

	/**
	 * Images sit in a folder named after the id's last character, so id ab12 gives
	 * .../cdimgs/t/2/ab12.jpg; the flag switches cdimgs to crypt_cdimgs, and an empty id makes
	 * substring throw.
	 */
	public String getThumbnailUrl(boolean useEncrypt) {
		if (useEncrypt) {
			return String.format("%s/scstatic/crypt_cdimgs/t/%s/%s.jpg", "http://static.example", imageId.substring(imageId.length() - 1, imageId.length()), imageId);
		}
		return String.format("%s/scstatic/cdimgs/t/%s/%s.jpg", "http://static.example", imageId.substring(imageId.length() - 1, imageId.length()), imageId);
	}

	/**
	 * Same layout as the thumbnail, with o in place of t.
	 */
	public String getOriginalUrl(boolean useEncrypt) {
		if (useEncrypt) {
			return String.format("%s/scstatic/crypt_cdimgs/o/%s/%s.jpg", "http://static.example", imageId.substring(imageId.length() - 1, imageId.length()), imageId);
		}
		return String.format("%s/scstatic/cdimgs/o/%s/%s.jpg", "http://static.example", imageId.substring(imageId.length() - 1, imageId.length()), imageId);
	}
}
