/*
 * Sends a DELETE that removes a favorite identified by a URL-encoded keyword, choosing the
 * collection path from a numeric type.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class FavorDeleteRequest extends DeleteRequest {

	private String encodedKeyword;
	private int type;

	public FavorDeleteRequest(String keyword, int type, RequestListener l) {
		super(l);
		encodedKeyword = URLEncoder.encode(keyword);
		this.type = type;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		return null;
	}

	@Override
	public String getPath() {
		// Type 1 maps to condition and 4 to doctor; any other value, not just 3, falls through to
		// the hospital path.
		return (type == 1) ? String.format("/api/favor/condition/%s", encodedKeyword) : 
				(type == 4) ? String.format("/api/favor/doctor/%s", encodedKeyword) : 
					String.format("/api/favor/hospital/%s", encodedKeyword);
	}

}
