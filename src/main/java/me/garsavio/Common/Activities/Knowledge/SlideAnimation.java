/*
 * Slides a view in from the left or out to the left by moving its left margin between minus its
 * width and zero. The view's layout params must be LinearLayout params with a set width.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

// 通过左边距横向滑入/滑出的动画
class SlideAnimation extends Animation {
    private boolean animationDone;
    private int endMargin;
    private LinearLayout.LayoutParams layoutParams;
    private int startMargin;
    private View view;

    public SlideAnimation(View view, int duration, boolean slideIn) {
        this.animationDone = false;
        setDuration((long) duration);
        this.view = view;
        this.layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (slideIn) {
            // Sliding in starts at -width and ends at 0; sliding out runs the other way.
            this.startMargin = -this.layoutParams.width;
            this.endMargin = 0;
            return;
        }
        this.startMargin = 0;
        this.endMargin = -this.layoutParams.width;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (((double) interpolatedTime) < 1.0d) {
            // Linear step between the two margins; e.g. width 200 sliding in at time 0.25 gives
            // -200 + (int)(200 * 0.25) = -150.
            this.layoutParams.leftMargin = this.startMargin + ((int) (((float) (this.endMargin - this.startMargin)) * interpolatedTime));
            this.view.requestLayout();
            this.view.setVisibility(0);
        } else if (!this.animationDone) {
            this.layoutParams.leftMargin = this.endMargin;
            this.view.requestLayout();
            this.animationDone = true;
            this.view.setVisibility(0);
        }
    }
}
