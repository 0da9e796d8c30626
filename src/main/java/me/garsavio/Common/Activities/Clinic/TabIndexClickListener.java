/*
 * Handles a click on one of several indexed tab labels in ClinicDocRecommendsActivity. It updates
 * the tab background, selects the tab, colors the clicked label white, resets the other labels and
 * resets the label that TabSelectClickListener highlights.
 */
package me.garsavio.Common.Activities.Clinic;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import me.garsavio.resources.ViewIds;

class TabIndexClickListener
  implements View.OnClickListener
{
  final ClinicDocRecommendsActivity activity;
  final int index;
  final int[] tagIds;

  TabIndexClickListener(ClinicDocRecommendsActivity activity, int index, int[] tagIds)
  {
    this.activity = activity;
    // index is this label's position in tagIds. The same tagIds array lists every label the loop
    // recolors.
    this.index = index;
    this.tagIds = tagIds;

  }

  @Override
  public void onClick(View view)
  {
    // The background index is offset by two, so label 0 uses background 2. Background 1 belongs to
    // TabSelectClickListener.
    activity.showTabBackground(this.index + 2);
      activity.selectTab(index);

      // Only the label whose position equals index turns white. After the loop, the
      // tab_up_textView_1 label is also reset to the unselected color.
      for(int i=0;i<tagIds.length;i++){
          if(index != i){
              ((TextView)activity.findViewById(tagIds[i])).setTextColor(Color.parseColor("#4f5969"));
          }else{
              ((TextView)activity.findViewById(tagIds[i])).setTextColor(Color.WHITE);
          }
      }
    ((TextView)activity.findViewById(ViewIds.tab_up_textView_1)).setTextColor(Color.parseColor("#4f5969"));
  }
}
