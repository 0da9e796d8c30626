/*
 * A list header whose visible height is controlled by shifting its content's top margin. It
 * inflates its layout once and caches the arrow, hint text and progress bar. setState switches
 * between three looks: 0 shows the arrow at rest with the normal hint, 1 shows the arrow rotated
 * by -180 degrees with the ready hint, and 2 shows a progress bar with the loading hint.
 * setVisiableHeight and getVisiableHeight convert between a visible height and the margin, both
 * based on measuredHeight.
 */
package me.garsavio.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

public class XListViewHeader extends LinearLayout {
    private LinearLayout headerLayout;
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView hintText;
    private int state = 0;
    /**
     * Duration in milliseconds of each arrow rotation.
     */
    private final int rotateDuration = 180;
    private ViewGroup contentView;
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;
    /**
     * The content's natural height, measured once in initView. Visible heights are counted
     * relative to it.
     */
    private int measuredHeight = 0;

    public XListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Fills the width and wraps the height.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(LayoutRes.xlistview_header, null);
        addView(headerLayout, layout);

        contentView = (ViewGroup) headerLayout.findViewById(ViewIds.xlistview_header_content);
        arrowImage = (ImageView) contentView.findViewById(ViewIds.xlistview_header_arrow);
        hintText = (TextView) contentView.findViewById(ViewIds.xlistview_header_hint_textview);
        progressBar = (ProgressBar) contentView.findViewById(ViewIds.xlistview_header_progressbar);

        // Both rotations pivot on the arrow's centre, and fillAfter keeps the arrow at its end
        // angle after each animation finishes.
        rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);

        // Measured with UNSPECIFIED specs before any layout pass, so measuredHeight is known
        // immediately.
        contentView.measure(0, 0);
        measuredHeight = contentView.getMeasuredHeight();
    }

    public void show() {
        contentView.setVisibility(VISIBLE);
    }

    public void hide() {
        contentView.setVisibility(GONE);
    }

    /**
     * Returns the inverse of setVisiableHeight. With measuredHeight 60, a topMargin of -60 gives 0
     * and a topMargin of 0 gives 60.
     */
    public int getVisiableHeight() {
        LayoutParams layoutParams = (LayoutParams) contentView.getLayoutParams();
        return measuredHeight + layoutParams.topMargin;
    }

    /**
     * A repeated value is ignored. Entering 2 stops the arrow and shows the progress bar, and any
     * other value shows the arrow instead. Values outside 0 to 2 still swap visibility and are
     * stored, but set no hint text.
     */
    public void setState(int newState) {
        if (newState != state) {
            if (newState == 2) {
                arrowImage.clearAnimation();
                arrowImage.setVisibility(INVISIBLE);
                progressBar.setVisibility(VISIBLE);
            } else {
                arrowImage.setVisibility(VISIBLE);
                progressBar.setVisibility(INVISIBLE);
            }

            switch (newState) {
            case 0:
                // Rotates the arrow back only when leaving state 1. Leaving state 2 only clears
                // the animation.
                if (state == 1) {
                    arrowImage.startAnimation(rotateDownAnimation);
                }

                if (state == 2) {
                    arrowImage.clearAnimation();
                }

                hintText.setText(StringResources.xlistview_header_hint_normal);
                break;
            case 1:
                if (state != 1) {
                    // Clears any leftover rotation before flipping the arrow up.
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUpAnimation);
                    hintText.setText(StringResources.xlistview_header_hint_ready);
                }
                break;
            case 2:
                hintText.setText(StringResources.xlistview_header_hint_loading);
                break;
            default:
                break;
            }

            state = newState;
        }
    }

    /**
     * Negative heights clamp to 0. The top margin becomes the height minus measuredHeight. With
     * measuredHeight 60, a height of 20 gives a margin of -40, shifting the content up by 40, and
     * a height of 90 gives a margin of 30.
     */
    public void setVisiableHeight(int visibleHeight) {
        if (visibleHeight < 0) {
            visibleHeight = 0;
        }

        LayoutParams layoutParams = (LayoutParams) contentView.getLayoutParams();
        layoutParams.topMargin = visibleHeight - measuredHeight;
        contentView.setLayoutParams(layoutParams);
    }
}
