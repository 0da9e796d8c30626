/*
 * Positive button handler of the delete confirmation: it removes the chosen post from the
 * activity's unsubmitted local posts and refreshes the list, reaching the activity through the
 * DeletePostListener that built it.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

import me.garsavio.Common.Data.ProblemPost;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

final DeletePostListener outer;
final ProblemPost post;

DeleteConfirmListener(DeletePostListener outer, ProblemPost target) {
    this.outer = outer;
    this.post = target;
}

@Override
public void onClick(DialogInterface dialog, int which) {
    this.outer.activity.localPosts.remove(this.post);
    this.outer.activity.refreshPostList();
}

}
