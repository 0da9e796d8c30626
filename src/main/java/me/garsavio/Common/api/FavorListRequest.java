/*
 * Posts for one kind of favorites, carrying the ids in the query string of a path chosen by type.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;
import java.util.ArrayList;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class FavorListRequest extends PostRequest {

	private int type;
	private ArrayList ids;

	public FavorListRequest(ArrayList ids, int type, RequestListener l) {
		super(l);
		this.ids = ids;
		this.type = type;
	}

	/**
	 * Joins ids with pipes, then URL-encodes the result: ids a and b become a|b, sent as a%7Cb; an
	 * empty list yields empty text.
	 */
	private String encodeIds() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i <= ids.size() - 1; ++i) {
			sb.append((String) this.ids.get(i));
			if (i != ids.size() - 1) {
				sb.append("|");
			}
		}

		return URLEncoder.encode(sb.toString());
	}

	@Override
	protected Result parseResult(Context context, String response) {
		return null;
	}

	@Override
	public String getPath() {
		// Types 4, 3, 1 and 2 pick doctor, hospital, condition and problem-collect paths; any
		// other type gives an empty path.
		return (type == 4) ? String.format("/api/favor/doctor/?id=%s", encodeIds()) : 
					((type == 3) ? String.format("/api/favor/hospital/?id=%s", encodeIds()) :
						((type == 1) ? String.format("/api/favor/condition/?id=%s", encodeIds()) : 
							((type == 2) ? String.format("/api/problem/collect/?id=%s", encodeIds()) : "")));
	}

	@Override
	protected String[] getParamPairs() {
		return null;
	}
}
