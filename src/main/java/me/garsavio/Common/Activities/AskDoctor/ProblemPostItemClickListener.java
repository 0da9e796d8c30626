/*
 * Opens a tapped post on the problem detail screen through the activity's openPost. Taps on rows
 * whose item is not a post are ignored.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.ProblemPost;

class ProblemPostItemClickListener
        implements AdapterView.OnItemClickListener {
    ProblemPostItemClickListener(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read at position minus one, so tapping position 3 opens the item at index 2.
        Object item = parent.getItemAtPosition(position - 1);
        if (item != null && item instanceof ProblemPost) {
            this.activity.openPost(((ProblemPost) item));
        }

    }

    final ProblemDetailActivity activity;
}
