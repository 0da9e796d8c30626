/*
 * Row holder for doctor posts in ProblemPostWithStatusAdapter; createDocPostView fills these views
 * and stores the holder as the row's tag.
 */
package me.garsavio.Common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class DoctorPostStatusViewHolder extends ViewHolder {
  public ImageView bottomIcon;
  public TextView doctorNameView;
  public TextView doctorTitleView;
  public View portraitArea;
  /**
   * Holds the doctor's portrait, because the inherited portraitView holds the post's media image.
   */
  public WebImageView portraitView2;
  public ImageView topIcon;
  final ProblemPostWithStatusAdapter adapter4;

  DoctorPostStatusViewHolder(ProblemPostWithStatusAdapter problemPostWithStatusAdapter) {
    super(problemPostWithStatusAdapter);
    this.adapter4 = problemPostWithStatusAdapter;
  }
}
