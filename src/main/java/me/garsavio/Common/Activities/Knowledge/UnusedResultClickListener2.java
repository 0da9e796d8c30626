/*
 * Click handler that does nothing when clicked; the search result activity it stores is never read
 * here.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

class UnusedResultClickListener2 implements View.OnClickListener {
    final SearchResultActivity40 activity;

    UnusedResultClickListener2(SearchResultActivity40 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
