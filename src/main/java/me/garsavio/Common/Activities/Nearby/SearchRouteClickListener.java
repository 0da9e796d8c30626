/*
 * Checks that both pick fields hold text, then starts a route request through
 * RouteActivity.requestRoute.
 */
package me.garsavio.Common.Activities.Nearby;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class SearchRouteClickListener implements View.OnClickListener {
	SearchRouteClickListener(RouteActivity activity) {
		this.activity = activity;
	}

    final RouteActivity activity;
    @Override
    public final void onClick(View v) {
        // The trimmed texts are stored on the activity, and whitespace-only text counts as empty,
        // so "  " gives the "choose a start point" toast and no request.
        this.activity.startText = this.activity.startInput.getText().toString().trim();
        this.activity.goalText = this.activity.goalInput.getText().toString().trim();
        if (TextUtils.isEmpty(this.activity.startText)) {
        	this.activity.showToast("请选择起点");
            return;
        }
        
        if (TextUtils.isEmpty(this.activity.goalText)) {
        	Toast.makeText(this.activity, "请选择终点", Toast.LENGTH_SHORT).show();
            return;
        }
        
        this.activity.requestRoute();
    }
}
