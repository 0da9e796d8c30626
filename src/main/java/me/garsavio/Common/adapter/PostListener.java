/*
 * Callback that receives the post whose delete button was tapped.
 */
package me.garsavio.Common.adapter;

import me.garsavio.Common.Data.ProblemPost;

public abstract interface PostListener {
  public abstract void onPostClick(ProblemPost post);
}
