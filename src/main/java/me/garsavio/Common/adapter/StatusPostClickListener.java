/*
 * Delete-button handler for ProblemPostWithStatusAdapter rows. It passes the ProblemPost stored in
 * the button's tag to postListener.onProblemPosted, and does nothing without a listener or when
 * the tag holds something else.
 */
package me.garsavio.Common.adapter;

import android.view.View;

import me.garsavio.Common.Data.ProblemPost;

class StatusPostClickListener implements View.OnClickListener {
  final ProblemPostWithStatusAdapter adapter;

  StatusPostClickListener(ProblemPostWithStatusAdapter problemPostWithStatusAdapter) {
    this.adapter = problemPostWithStatusAdapter;
  }

  @Override
  public void onClick(View view) {
    if (adapter.postListener != null) {
      Object tag = view.getTag();
      if (tag != null && (tag instanceof ProblemPost))
        adapter.postListener.onProblemPosted((ProblemPost) tag);
    }
  }
}
