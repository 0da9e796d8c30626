/*
 * Wraps the action bar view of an activity. The constructor finds the bar by ViewIds.action_bar
 * and lets ViewInjector fill the annotated fields by their names from inside it. Each setter
 * checks its field for null, so a screen without the bar, or a bar lacking some view, gets silent
 * no-ops.
 */
package me.garsavio.Common.View;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.resources.ViewIds;

public class ActionBarHelper {

    @InjectView(name = "action_bar_button_navi")
    private Button mNaviBtn;
    @InjectView(name = "action_bar_textview_title")
    private TextView mTitle;
    @InjectView(name = "action_bar_imagebutton_back")
    private View mBackBtn;
    @InjectView(name = "action_bar_imagebutton_favor")
    private View mFavorBtn;
    @InjectView(name = "action_bar_imagebutton_history")
    private View mHistoryBtn;
    @InjectView(name = "action_bar_imagebutton_share")
    private View mShareBtn;
    private Context context;
    private View actionBar;

    public ActionBarHelper(Activity inActivity) {
        // Kept so that setTitle(int) can resolve its string resource.
        this.context = inActivity;
        actionBar = inActivity.findViewById(ViewIds.action_bar);
        if (actionBar != null) {
            ViewInjector.injectViews(actionBar, this);
        }
    }

    /**
     * Unlike setTitle(CharSequence), this leaves the title's visibility as the layout set it.
     */
    public void setTitle(int inResId) {
        if (mTitle != null) {
            mTitle.setText(context.getString(inResId));
        }
    }

    public void setBackListener(View.OnClickListener inListener) {
        if (mBackBtn != null) {
            // The back button is made visible only once a listener is given.
            mBackBtn.setVisibility(View.VISIBLE);
            mBackBtn.setOnClickListener(inListener);
        }
    }

    public void setTitle(CharSequence title) {
        if (mTitle != null) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
    }

    /**
     * One listener for the bar's action buttons (navi, favor, history, share); it tells them apart
     * by view id. Buttons missing from the layout are skipped.
     */
    public void setButtonCallback(View.OnClickListener callback) {
        // The back button is not in this list; it gets its own listener through setBackListener.
        View[] buttons = {mNaviBtn, mFavorBtn, mHistoryBtn, mShareBtn};
        for (View button : buttons) {
            if (button != null) {
                button.setOnClickListener(callback);
            }
        }
    }

}
