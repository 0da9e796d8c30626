/*
 * Opens the page for a problem tapped in FavoredProblemsActivity's list, passing the problem id to
 * Router.openUrl.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.ClinicProblem;
import me.garsavio.G7Annotation.router.Router;

class FavoredProblemItemClickListener implements AdapterView.OnItemClickListener {

    final FavoredProblemsActivity activity;

    FavoredProblemItemClickListener(FavoredProblemsActivity favoredProblemsActivity) {
        this.activity = favoredProblemsActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // This reads from the activity's adapter rather than the list view, still one position
        // back, so a tap at position 1 gives adapter item 0. The id follows "f1".
        ClinicProblem problem = (ClinicProblem) this.activity.adapter.getItem(position - 1);
        Object[] objArr = new Object[2];
        objArr[0] = "f1";
        objArr[1] = problem.getProblemId();
        Router.openUrl(this.activity, "garsavio://problem/others/", objArr);
    }
}
