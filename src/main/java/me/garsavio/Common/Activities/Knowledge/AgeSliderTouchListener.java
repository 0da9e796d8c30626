/*
 * Drags the age slider knob up and down, turns its top margin into an age label, and hands the
 * result to the activity when the finger lifts.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

// 年龄滑杆拖动处理
class AgeSliderTouchListener implements View.OnTouchListener {
    private String ageText;
    /**
     * Raw screen Y of the previous touch event, so each move applies only the change since then.
     */
    private int lastTouchY;
    final PossibleDiseaseListActivity activity;

    AgeSliderTouchListener(PossibleDiseaseListActivity activity) {
        this.activity = activity;
        this.lastTouchY = 0;
        this.ageText = "";
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int deltaY;
        int maxTop;
        RelativeLayout.LayoutParams params;
        // Action 0 is ACTION_DOWN, 2 is ACTION_MOVE and 1 is ACTION_UP.
        if (event.getAction() == 0) {
            this.lastTouchY = (int) event.getRawY();
        } else if (event.getAction() == 2) {
            deltaY = ((int) event.getRawY()) - this.lastTouchY;
            maxTop = this.activity.barHeight - this.activity.ageButtonHeight;
            this.lastTouchY = (int) event.getRawY();
            params = (RelativeLayout.LayoutParams) v.getLayoutParams();
            params.topMargin += deltaY;
            // A margin of 2 or less snaps to the top, and the margin is clamped to maxTop so the
            // knob stays inside the bar.
            if (params.topMargin <= 2) {
                params.topMargin = 0;
            } else if (params.topMargin > maxTop) {
                params.topMargin = maxTop;
            }
            v.setLayoutParams(params);
            // Within 5 pixels of the bottom the label reads 全部 instead of an age.
            if (params.topMargin >= maxTop - 5) {
                this.ageText = "全部";
            } else {
                // The top of the bar reads 100 and lower positions read less; e.g. maxTop 250 and
                // margin 100 give (int)(100 - 10000/243) = 58, so 58岁.
                this.ageText = String.valueOf((int) (100.0d - params.topMargin * 100.0d / (maxTop - 7)));
                this.ageText += "岁";
            }
            this.activity.ageText.setText(this.ageText);
        } else if (event.getAction() == 1) {
            this.activity.applyAge();
        }
        return false;
    }
}
