/*
 * Caches one classic-problem cell's star helper and text views for ClassicProblemAdapter.
 */
package me.garsavio.Common.adapter;

import android.widget.TextView;

import me.garsavio.Common.View.StarRatingHelper;

class ClassicProblemHolder {
    public StarRatingHelper starView;
    public TextView questionView;
    public TextView answerView;
    public TextView timeView;
}
