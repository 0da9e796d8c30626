/*
 * Switches the gender between 1 and 2, updates its label, reloads the disease list and saves the
 * setting.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

// 性别切换
class GenderToggleListener implements View.OnClickListener {
    final PossibleDiseaseListActivity activity;

    GenderToggleListener(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 3 - gender maps 1 to 2 and 2 to 1; a gender of 2 shows 女 and any other value shows 男.
        this.activity.gender = 3 - this.activity.gender;
        this.activity.genderText.setText(this.activity.gender == 2 ? "女" : "男");
        this.activity.requestDiseases();
        this.activity.saveSettings();
    }
}
