/*
 * A long press on a post of content type 49 strips the anchor tags from its content, stores the
 * plain text in pendingText, which CopyContentDialogListener copies, and shows dialog 77.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.ProblemPost;

class ProblemItemLongClickListener implements AdapterView.OnItemLongClickListener{

	final ProblemDetailActivity361 activity;

	ProblemItemLongClickListener(final ProblemDetailActivity361 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only rows from the activity's own adapter are handled, with a position of at least 1 and
		// below getCount; the post index is position - 1.
		if (parent.getAdapter() == this.activity.adapter && position > 0 && this.activity.adapter.getCount() > position) {
			ProblemPost post = (ProblemPost) this.activity.adapter.getItem(position - 1);
			if (post.getContentType() == 49) {
				String html = post.getContent();
				StringBuilder sb = new StringBuilder();
				// strip the anchor tags, keeping their link text
				while (html.contains("<a href=")) {
					// Example: a <a href=x>b</a> c appends "a ", then the link text b, and the
					// loop adds the leftover " c" afterwards, giving "a b c".
					sb.append(html.substring(0, html.indexOf("<a href=")));

					html = html.substring(html.indexOf("<a href="));

					if (!html.contains(">")) {
						break;
					}

					html = html.substring(html.indexOf(">") + 1);

					if (!html.contains("</a>")) {
						break;
					}

					sb.append(html.substring(0, html.indexOf("</a>")));

					html = html.substring(html.indexOf("</a>") + 4);
				}

				if (html.length() != 0) {
					sb.append(html);
				}

				this.activity.pendingText = sb
						.toString();
				this.activity.showDialog(77);
			}
		}

		return true;
	}

}
