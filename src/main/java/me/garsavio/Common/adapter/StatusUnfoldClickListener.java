/*
 * Unfold-button handler for the summary row: hides the button, then calls the adapter's
 * unfoldListener, which must already be set.
 */
package me.garsavio.Common.adapter;

import android.view.View;

class StatusUnfoldClickListener implements View.OnClickListener {
  final ProblemPostWithStatusAdapter adapter;

  StatusUnfoldClickListener(ProblemPostWithStatusAdapter problemPostWithStatusAdapter) {
    this.adapter = problemPostWithStatusAdapter;
  }

  @Override
  public void onClick(View view) {
    view.setVisibility(View.GONE);
    adapter.unfoldListener.onAction();
  }
}
