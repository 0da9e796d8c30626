/*
 * Handles the click that clears the indexed tab selection in ClinicDocRecommendsActivity. It shows
 * background 1 and selects tab -1. It then colors its own label white and resets every indexed
 * label.
 */
package me.garsavio.Common.Activities.Clinic;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import me.garsavio.resources.ViewIds;

class TabSelectClickListener
  implements View.OnClickListener
{
  final ClinicDocRecommendsActivity activity;
  final int[] tagIds;

  TabSelectClickListener(ClinicDocRecommendsActivity activity, int[] tagIds)
  {
    this.activity = activity;
    this.tagIds = tagIds;
  }

  @Override
  public void onClick(View view)
  {
      activity.showTabBackground(1);
      // -1 is the same value the problem list's paging and retry listeners pass to loadList.
      activity.selectTab(-1);
    ((TextView)activity.findViewById(ViewIds.tab_up_textView_1)).setTextColor(Color.WHITE);
    // Every label listed in tagIds gets the unselected color, because none of them is chosen in
    // this state.
    for(int i=0;i<this.tagIds.length;i++) {
      ((TextView) activity.findViewById(this.tagIds[i])).setTextColor(Color.parseColor("#4f5969"));
    }
  }
}
