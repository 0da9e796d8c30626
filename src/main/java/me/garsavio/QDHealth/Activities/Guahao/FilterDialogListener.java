/*
 * Handles a choice in one hospital filter dialog. It records the selected index and the chosen
 * filter's value and name, then clears the third filter holder's selection, closes the dialog and
 * reloads the hospital list.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.content.DialogInterface;

import java.util.List;

import me.garsavio.QDHealth.Data.GuahaoFilter;

class FilterDialogListener
  implements DialogInterface.OnClickListener
{
  public String filterValue;
  public String filterName;
  public List filterParams;
  final GuahaoHomeActivity activity;
  public int selectedIndex;

  public FilterDialogListener(GuahaoHomeActivity paramGuahaoHomeActivity, int paramInt)
  {
    this.activity = paramGuahaoHomeActivity;
    this.selectedIndex = paramInt;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.selectedIndex = paramInt;
    // index 0 means no filter; the others map to filterParams shifted by one
    if (this.selectedIndex == 0)
    {
      this.filterValue = "";
      this.filterName = "";
    }
    else
    {
      // For example, choosing row 3 reads filterParams entry 2; filterParams must be set before
      // the dialog can be clicked.
      this.filterValue = ((GuahaoFilter.FilterParam)this.filterParams.get(-1 + this.selectedIndex)).filterValue;
      this.filterName = ((GuahaoFilter.FilterParam)this.filterParams.get(-1 + this.selectedIndex)).filterName;
    }
    // Any selection in filter holder 2 is cleared, so that holder restarts from no filter.
    this.activity.filterHolders[2].dialogListener.selectedIndex = 0;
    this.activity.filterHolders[2].dialogListener.filterValue = "";
    paramDialogInterface.dismiss();
    this.activity.refreshHospitals(false, false);
  }
}
