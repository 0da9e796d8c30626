/*
 * Shows a rating by setting the width of a yellow-stars view as a share of the gray-stars view's
 * layout width.
 */
package me.garsavio.Common.View;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import me.garsavio.resources.ViewIds;

public class StarRatingHelper {

    private View grayStars, yellowStars;

    public StarRatingHelper(Activity inActivity) {

        this.grayStars = inActivity.findViewById(ViewIds.gray_stars);
        this.yellowStars = inActivity.findViewById(ViewIds.yellow_stars);
    }

    public StarRatingHelper(View inContainerView) {
        this.grayStars = inContainerView.findViewById(ViewIds.gray_stars);
        this.yellowStars = inContainerView.findViewById(ViewIds.yellow_stars);
    }

    public void setRating(double inRate) {
        int rate = (int) inRate;
        // Read from the layout params, so the gray view needs a fixed pixel width there. Example:
        // a width of 204 and a rating of 3.5 give 204 × (63 + 9) / 102 = 144.
        float rawWidth = grayStars.getLayoutParams().width;
        //星星与分隔符比例为18：3，所以乘以18/102，就是最后的星星宽度
        double starStarWidth = rawWidth * (18 * rate + 3 * rate + (inRate - rate) * 18) / 102;
        ViewGroup.LayoutParams layoutParams = yellowStars.getLayoutParams();
        layoutParams.width = (int) starStarWidth;
        yellowStars.setLayoutParams(layoutParams);
    }
}
