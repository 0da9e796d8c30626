/*
 * Base row holder for ProblemPostAdapter: the content text, media image and tag views that
 * bindContent fills for each post.
 */
package me.garsavio.Common.adapter;

import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class PostViewHolder {
  public TextView contentView;
  public WebImageView imageView;
  public TextView tagView;
  final ProblemPostAdapter adapter;

  PostViewHolder(ProblemPostAdapter problemPostAdapter) {
    this.adapter = problemPostAdapter;
  }
}
