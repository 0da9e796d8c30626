/*
 * Posts user feedback (a rating, free text, contact and source) together with fixed client
 * identifiers and the app's version name.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.GarsavioApp.AppInfo;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import java.util.Locale;

public class FeedbackRequest extends PostRequest {
	
	private String content;
	private String contact;
	private int rate;
	private String source;
	
	public FeedbackRequest(int rate, String content, String contact, String source, RequestListener l) {
		super(l);
		this.content = content;
		this.contact = contact;
		this.rate = rate;
		this.source = source;
	}
	
	@Override
	protected Result parseResult(Context context, String response) {
		return null;
	}

	@Override
	public String getPath() {
		return "/feedback";
	}

	@Override
	protected String[] getParamPairs() {
		// Rate is turned into decimal text by string concatenation; client, appid and build are
		// the same for every request, while version is read from AppInfo when the pairs are built.
		return new String[] {
				"source", source,
				"rate", "" + rate,
				"contact", contact,
				"content", content,
				"client", "android",
				"appid", "SymptomChecker",
				"build", String.format(Locale.US, "%d", 131226),
				"version", AppInfo.getVersionName()
		};
	}

}
