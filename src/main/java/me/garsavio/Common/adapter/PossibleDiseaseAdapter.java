/*
 * Lists possible diseases with a name, a category, a rounded percentage and a horizontal bar. The
 * bar's width is scaled from the percentage and the screen width passed to the constructor. It is
 * kept at or above a minimum that is also scaled from that width. Its colour drawable is chosen by
 * thresholds at 10 and 50 percent.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.garsavio.Common.api.ConditionInfo;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class PossibleDiseaseAdapter extends BaseListAdapter {
    private int minBarWidth = 24;
    private int screenWidth = 0;

    public PossibleDiseaseAdapter(Context context, int width) {
        super(context);
        this.screenWidth = width;
        // Scales the 24-unit minimum from a 320-wide reference, e.g. a width of 480 gives 36.
        minBarWidth = 24 * screenWidth / 320;
    }

    @Override
    public View getView(Object object, View convertView, ViewGroup parent) {
        return bindDisease((ConditionInfo) object, convertView, parent);
    }

    public View bindDisease(ConditionInfo object, View view, ViewGroup parent) {
        if (view == null) {
            view = getInflater().inflate(LayoutRes.possible_disease_list_cell, parent, false);
        }
        ((TextView) view.findViewById(ViewIds.title)).setText(object.name);
        ((TextView) view.findViewById(ViewIds.detail)).setText(object.category);

        // Adding 0.005 before scaling rounds a fraction to the nearest percent, e.g. 0.126 gives
        // 13.
        int probability = (int) ((100.0 * (object.probability + 0.005)));
        // A probability below 0.005 rounds to 0 and is shown as 1% instead.
        if (probability == 0) {
            probability = 1;
        }
        ((TextView) view.findViewById(ViewIds.probability)).setText(String.format("%d%%", probability));

        // Bar width grows with the probability, but never below minBarWidth
        int barWidth = 300 * probability * screenWidth / 32000;
        // The width works out to probability × screenWidth × 3 / 320, truncated. At a width of
        // 480, 13% gives 58, 100% gives 450, and 1% gives 4, which is lifted to the minimum of 36.
        if (barWidth < minBarWidth) {
            barWidth = minBarWidth;
        }

        View possbilityBar = view.findViewById(ViewIds.possibility_bar);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) possbilityBar.getLayoutParams();
        lp2.width = barWidth;
        possbilityBar.setLayoutParams(lp2);
        // 50 and up uses the high drawable, 10 to 49 the medium one, and below 10 the low one.
        if (probability >= 50) {
            possbilityBar.setBackgroundResource(DrawableIds.possibility_high);
        } else if (probability >= 10) {
            possbilityBar.setBackgroundResource(DrawableIds.possibility_medium);
        } else {
            possbilityBar.setBackgroundResource(DrawableIds.possibility_low);
        }
        return view;
    }

}
