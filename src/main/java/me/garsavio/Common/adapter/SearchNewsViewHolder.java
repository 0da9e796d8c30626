/*
 * Caches the question, answer and portrait views of one search-news row for SearchNewsAdapter.
 */
package me.garsavio.Common.adapter;

import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

public class SearchNewsViewHolder {
    public TextView questionView;
    public TextView answerView;
    public WebImageView portraitView;

}
