/*
 * Opens the news detail screen for a tapped row in the recommendations list, passing the row's
 * news id as "z0".
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.Data.DoctorRecommends;

class NewsItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ClinicDocRecommendsActivity activity;

  NewsItemClickListener(ClinicDocRecommendsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id)
  {
    // The adapter position is shifted down by one before lookup, so tapped position 1 reads item
    // 0. Anything that is not a DoctorRecommends object is ignored.
    Object item = parent.getItemAtPosition(position - 1);
    if ((item instanceof DoctorRecommends))
    {
      DoctorRecommends recommends = (DoctorRecommends)item;
      Router.open(this.activity, "garsavio://mediacenter/news/detail/", new Object[] { "z0", Integer.valueOf(recommends.getNewsId()) });
    }
  }
}
