/*
 * Long-press handler for posts on the problem detail screen. For a post of content type 49 it
 * strips anchor tags from the content and keeps only their link text. It then saves the result as
 * the activity's pendingText and shows dialog 77. It always returns true, so every long press
 * counts as handled.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.ProblemPost;

class ProblemPostLongClickListener
        implements AdapterView.OnItemLongClickListener {
    ProblemPostLongClickListener(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // This uses the same minus-one offset as the tap handler, the count check bounds position,
        // and the adapter must be the activity's own.
        if (parent.getAdapter() == this.activity.adapter && this.activity.adapter.getCount() > position && this.activity.adapter.getItem(position - 1) instanceof ProblemPost) {
            Object item = this.activity.adapter.getItem(position - 1);
            if (((ProblemPost) item).getContentType() == 49) {
                String content = ((ProblemPost) item).getContent();
                StringBuilder builder = new StringBuilder();
                // 去掉 <a href=...> 标签，只保留链接文字
                while (content.contains("<a href=")) {
                    builder.append(content.substring(0, content.indexOf("<a href=")));
                    content = content.substring(content.indexOf("<a href="));
                    // An opening tag with no ">" stops the loop, and the remaining text, tag
                    // included, is appended after the loop.
                    if (!content.contains(">")) {
                        break;
                    }

                    content = content.substring(content.indexOf(">") + 1);
                    // Likewise, a missing "</a>" stops the loop and the rest after ">" is kept as
                    // it is.
                    if (!content.contains("</a>")) {
                        break;
                    }

                    builder.append(content.substring(0, content.indexOf("</a>")));
                    // Skipping 4 characters drops the "</a>" itself.
                    content = content.substring(content.indexOf("</a>") + 4);
                }

                if (content.length() != 0) {
                    builder.append(content);
                }

                this.activity.pendingText = builder.toString();
                this.activity.showDialog(77);
                return true;
            }

            return true;
        }

        return true;
    }

    final ProblemDetailActivity activity;
}
