/*
 * Subclasses the common favoured-diseases list and overrides its divider so rows are separated by
 * a solid white line.
 */
package me.garsavio.QDHealth.Activities.UserCenter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class FavoredDiseasesActivity extends me.garsavio.Common.Activities.UserCenter.FavoredDiseasesActivity {
    @Override
    protected int getDividerHeight() {
        // This is a raw pixel count, unlike the density-scaled height in the news list.
        return 1;
    }

    @Override
    protected Drawable getDivider() {
        return new ColorDrawable(Color.parseColor("#ffffff"));
    }
}
