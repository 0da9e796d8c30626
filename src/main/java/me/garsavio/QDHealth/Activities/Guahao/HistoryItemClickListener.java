/*
 * Opens GuahaoOrderDetailActivity for the tapped entry of GuahaoHistoryActivity's list, passing
 * the entry itself rather than an id.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.Data.GuahaoDetail;

final class HistoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GuahaoHistoryActivity activity;

  HistoryItemClickListener(GuahaoHistoryActivity paramGuahaoHistoryActivity)
  {
    this.activity = paramGuahaoHistoryActivity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // position 0 is the list header
    GuahaoDetail localGuahaoDetail = (GuahaoDetail)paramAdapterView.getAdapter().getItem(paramInt - 1);
    // The adapter item is sent as is under "z13", the same key that the other screens in this
    // package use for their request object.
    ActivityLauncher.launch(this.activity, GuahaoOrderDetailActivity.class, new Object[] { "z13", localGuahaoDetail });
  }
}
