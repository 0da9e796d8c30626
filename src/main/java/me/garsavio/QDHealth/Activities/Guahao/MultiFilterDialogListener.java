/*
 * Filter dialog listener that stores the choice like FilterDialogListener but clears filter
 * holders 0 and 1 instead of holder 2, then closes the dialog and reloads the hospitals.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.content.DialogInterface;

import me.garsavio.QDHealth.Data.GuahaoFilter;

final class MultiFilterDialogListener extends FilterDialogListener
{
  final GuahaoHomeActivity homeActivity;

  public MultiFilterDialogListener(GuahaoHomeActivity paramGuahaoHomeActivity, int paramInt)
  {
    super(paramGuahaoHomeActivity, paramInt);
    this.homeActivity = paramGuahaoHomeActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // onClick is replaced entirely without calling super, so holder 2 is not cleared here. The
    // index mapping is the same, with choice 0 meaning no filter.
    this.selectedIndex = paramInt;
    if (this.selectedIndex == 0)
    {
      this.filterValue = "";
      this.filterName = "";
    }
    else
    {
      this.filterValue = ((GuahaoFilter.FilterParam)this.filterParams.get(-1 + this.selectedIndex)).filterValue;
      this.filterName = ((GuahaoFilter.FilterParam)this.filterParams.get(-1 + this.selectedIndex)).filterName;
    }
    this.homeActivity.filterHolders[0].dialogListener.selectedIndex = 0;
    this.homeActivity.filterHolders[0].dialogListener.filterValue = "";
    this.homeActivity.filterHolders[1].dialogListener.selectedIndex = 0;
    this.homeActivity.filterHolders[1].dialogListener.filterValue = "";
    paramDialogInterface.dismiss();
    this.homeActivity.refreshHospitals(false, false);
  }
}
