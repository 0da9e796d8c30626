/*
 * Opens another user's problem screen for a tapped row in ClinicDocRecommendsActivity's problem
 * list.
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.Data.ClinicProblem;

class ProblemItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ClinicDocRecommendsActivity activity;

  ProblemItemClickListener(ClinicDocRecommendsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id)
  {
    // Position is shifted by one, as in the news list, and rows that are not ClinicProblem objects
    // are ignored.
    Object item = parent.getItemAtPosition(position - 1);
    if ((item instanceof ClinicProblem))
    {
      ClinicProblem problem = (ClinicProblem)item;
      // Passes the problem id as "f1" and the activity's current clinicId as "f2".
      Router.open(this.activity, "garsavio://problem/others/", new Object[] { "f1", problem.getProblemId(), "f2", Integer.valueOf(this.activity.clinicId) });
    }
  }
}
