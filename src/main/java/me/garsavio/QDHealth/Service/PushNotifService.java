/*
 * Points the shared push notification service at the problem history activity through
 * createIntent.
 */
package me.garsavio.QDHealth.Service;

import android.content.Intent;

import me.garsavio.QDHealth.Activities.AskDoctor.ProblemHistoryActivity;

public class PushNotifService extends me.garsavio.Common.Service.PushNotifService {
    @Override
    protected Intent createIntent() {
        return new Intent(this, ProblemHistoryActivity.class);
    }
}
