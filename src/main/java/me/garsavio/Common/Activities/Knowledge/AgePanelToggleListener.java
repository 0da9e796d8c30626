/*
 * Toggles the age slider panel: a tap while it is hidden opens it and turns the age button into a
 * confirm button, and a tap while it is open closes it and rebuilds the age and gender text.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

// 年龄面板切换
class AgePanelToggleListener implements View.OnClickListener {
    final PossibleDiseaseListActivity activity;

    AgePanelToggleListener(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE, so this branch runs only when the panel is hidden.
        if (this.activity.ageBarArea.getVisibility() == 8) {
            this.activity.ageBarArea.setVisibility(View.VISIBLE);
            // A chosen age is copied into the slider label, but the placeholder 年龄 is not.
            if (!this.activity.ageButtonText.getText().toString().equals("年龄")) {
                this.activity.ageText.setText(this.activity.ageButtonText.getText());
            }
            this.activity.ageButtonText.setText("确定");
            return;
        }
        this.activity.ageBarArea.setVisibility(View.GONE);
        this.activity.updateAgeGenderText();
    }
}
