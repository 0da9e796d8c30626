/*
 * Unfold-button handler for ProblemPostAdapter's summary row: hides the button and calls
 * unfoldListener.onUnfold, which must be non-null.
 */
package me.garsavio.Common.adapter;

import android.view.View;

class UnfoldClickListener implements View.OnClickListener {
  final ProblemPostAdapter adapter;

  UnfoldClickListener(ProblemPostAdapter problemPostAdapter) {
    this.adapter = problemPostAdapter;
  }

  @Override
  public void onClick(View view) {
    view.setVisibility(View.GONE);
    adapter.unfoldListener.onUnfold();
  }
}
