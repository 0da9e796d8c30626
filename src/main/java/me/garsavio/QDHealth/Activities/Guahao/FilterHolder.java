/*
 * Pairs a filter's label TextView with its own FilterDialogListener, which starts at index 0,
 * meaning no filter.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.widget.TextView;

final class FilterHolder
{
  public TextView textView;
  final GuahaoHomeActivity activity;
  public FilterDialogListener dialogListener;

  FilterHolder(GuahaoHomeActivity paramGuahaoHomeActivity)
  {
    this.activity = paramGuahaoHomeActivity;
    this.dialogListener = new FilterDialogListener(this.activity, 0);
  }
}
