/*
 * Gives the shared news pull service an Intent that opens this app's news detail activity.
 */
package me.garsavio.QDHealth.Service;

import android.content.Intent;

import me.garsavio.QDHealth.Activities.MediaCenter.MediaCenterNewsDetailActivity;

public class NewsPullService extends me.garsavio.Common.Service.NewsPullService {
    @Override
    protected Intent createIntent() {
        return new Intent(this, MediaCenterNewsDetailActivity.class);
    }
}
