/*
 * Row holder for doctor posts in ProblemPostAdapter. It adds doctor name, title, portrait and
 * badge icons to the PostViewHolder views; createDocPostView fills it and tags the row with it.
 */
package me.garsavio.Common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class DoctorPostViewHolder extends PostViewHolder {
  public ImageView bottomIcon;
  public TextView doctorNameView;
  public TextView doctorTitleView;
  public View portraitArea;
  public WebImageView portraitView;
  public ImageView topIcon;
  final ProblemPostAdapter adapter2;

  DoctorPostViewHolder(ProblemPostAdapter problemPostAdapter) {
    super(problemPostAdapter);
    this.adapter2 = problemPostAdapter;
  }
}
