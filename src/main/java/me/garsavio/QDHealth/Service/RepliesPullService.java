/*
 * Points the shared replies pull service at the problem history activity through the Intent from
 * createIntent.
 */
package me.garsavio.QDHealth.Service;

import android.content.Intent;

import me.garsavio.QDHealth.Activities.AskDoctor.ProblemHistoryActivity;

public class RepliesPullService extends me.garsavio.Common.Service.RepliesPullService {
    @Override
    protected Intent createIntent() {
        return new Intent(this, ProblemHistoryActivity.class);
    }
}
