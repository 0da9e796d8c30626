/*
 * Moves the animated bubble in ProblemCommentActivity to match the star rating. The current bubble
 * is hidden and its animation dropped. The bubble for ratings 1 to 5 then becomes selectedBubble
 * and is shown and animated with starAnimation.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.widget.RatingBar;

class ProblemCommentRatingListener
implements RatingBar.OnRatingBarChangeListener {
    final ProblemCommentActivity activity;

    ProblemCommentRatingListener(ProblemCommentActivity problemCommentActivity) {
        this.activity = problemCommentActivity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // 4 is View.INVISIBLE, and the 0 used further down is View.VISIBLE.
        this.activity.selectedBubble.setVisibility(4);
        this.activity.selectedBubble.setAnimation(null);
        // The int cast truncates the rating, so 3.5 selects bubble3. Any value outside 1 to 5,
        // such as 0, leaves selectedBubble unchanged, so the same bubble is hidden and then shown
        // again.
        switch ((int)rating) {
            default: {
                break;
            }
            case 1: {
                this.activity.selectedBubble = this.activity.bubble1;
                break;
            }
            case 2: {
                this.activity.selectedBubble = this.activity.bubble2;
                break;
            }
            case 3: {
                this.activity.selectedBubble = this.activity.bubble3;
                break;
            }
            case 4: {
                this.activity.selectedBubble = this.activity.bubble4;
                break;
            }
            case 5: {
                this.activity.selectedBubble = this.activity.bubble5;
            }
        }
        this.activity.selectedBubble.setVisibility(0);
        this.activity.selectedBubble.setAnimation(this.activity.starAnimation);
        this.activity.starAnimation.start();
    }
}
