/*
 * Handles a click on one of ClinicProblemsActivity's filter labels. It marks the clicked label as
 * selected, stores its tag as the active filter and reloads the list.
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;
import android.widget.TextView;

class FilterTagClickListener
  implements View.OnClickListener
{
  final ClinicProblemsActivity activity;

  FilterTagClickListener(ClinicProblemsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    String s = (String)view.getTag();
    // Views without a tag are ignored, so the selection and the filter stay unchanged.
    if (s != null)
    {
      TextView[] filterViews = this.activity.filterViews;
      int i = filterViews.length;
      // Only the clicked label ends up disabled, which marks it as the current filter. Every other
      // label is re-enabled.
      for (int j = 0; j < i; j++)
      {
        TextView filterView = filterViews[j];
        if (view == filterView)
          filterView.setEnabled(false);
        else
          filterView.setEnabled(true);
      }
      // The filter is stored before loadData runs, so the reload uses the new tag.
      this.activity.filterTag = s;
      this.activity.loadData(false, false);
    }
  }
}
