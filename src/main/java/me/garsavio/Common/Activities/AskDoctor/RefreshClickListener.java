/*
 * Click listener that asks the MineProblemDetailActivity361 it holds to choose a patient.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{

    final MineProblemDetailActivity361 activity;

    RefreshClickListener(MineProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.choosePatient();
    }
}
