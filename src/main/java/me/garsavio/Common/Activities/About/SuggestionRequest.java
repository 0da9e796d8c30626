/*
 * A FeedbackRequest that also keeps the SuggestionSubmitListener that built it. Score, texts,
 * source and callback pass unchanged to the parent constructor.
 */
package me.garsavio.Common.Activities.About;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.api.FeedbackRequest;

class SuggestionRequest extends FeedbackRequest {

	SuggestionRequest(SuggestionSubmitListener listener, int score, String content, String contact, String source,
			RequestListener callback) {
		super(score, content, contact, source, callback);
		this.owner = listener;
	}

	final SuggestionSubmitListener owner;
}
