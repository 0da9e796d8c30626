/*
 * User-post row holder; adds the delete button that createUserPostView shows only for removable
 * posts.
 */
package me.garsavio.Common.adapter;

import android.view.View;

class UserPostViewHolder extends PostViewHolder {
  public View deleteButton;
  final ProblemPostAdapter adapter3;

  UserPostViewHolder(ProblemPostAdapter problemPostAdapter) {
    super(problemPostAdapter);
    this.adapter3 = problemPostAdapter;
  }
}
