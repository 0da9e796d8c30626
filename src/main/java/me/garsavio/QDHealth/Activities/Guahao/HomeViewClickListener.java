/*
 * Opens the filter dialog for its FilterHolder when the filter's view is clicked, so each holder
 * gets its own listener instance.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

final class HomeViewClickListener
  implements View.OnClickListener
{
  final GuahaoHomeActivity activity;
  final FilterHolder holder;

  HomeViewClickListener(GuahaoHomeActivity paramGuahaoHomeActivity, FilterHolder paramFilterHolder)
  {
    this.activity = paramGuahaoHomeActivity;
    this.holder = paramFilterHolder;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.showFilterDialog(this.holder);
  }
}
