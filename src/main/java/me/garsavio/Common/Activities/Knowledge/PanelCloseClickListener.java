/*
 * Hides the age panel without the confirm step and asks the activity to rebuild the age and gender
 * label through updateAgeGenderText.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

// 年龄面板关闭
class PanelCloseClickListener implements View.OnClickListener {
    final PossibleDiseaseListActivity activity;

    PanelCloseClickListener(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.ageBarArea.setVisibility(View.GONE);
        this.activity.updateAgeGenderText();
    }
}
