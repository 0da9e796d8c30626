/*
 * Shared delete-button handler for ProblemPostAdapter rows. It reads the post that
 * createUserPostView stored in the button's tag and hands it to the adapter's postListener.
 */
package me.garsavio.Common.adapter;

import android.view.View;

import me.garsavio.Common.Data.ProblemPost;

class PostClickListener implements View.OnClickListener {
  final ProblemPostAdapter adapter;

  PostClickListener(ProblemPostAdapter problemPostAdapter) {
    this.adapter = problemPostAdapter;
  }

  @Override
  public void onClick(View view) {
    if (adapter.postListener != null) {
      Object tag = view.getTag();
      if (tag != null && (tag instanceof ProblemPost))
        adapter.postListener.onPostClick((ProblemPost) tag);
    }
  }
}
