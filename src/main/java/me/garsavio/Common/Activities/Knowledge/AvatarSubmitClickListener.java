/*
 * Click handler that makes the avatar screen open its full symptom list through openAllSymptoms.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

class AvatarSubmitClickListener implements View.OnClickListener {
    final AvatarActivity activity;

    AvatarSubmitClickListener(AvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openAllSymptoms();
    }
}
