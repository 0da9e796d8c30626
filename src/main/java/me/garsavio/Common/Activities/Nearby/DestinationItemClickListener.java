/*
 * Sets the route activity's goal point from the tapped drop-down row, then closes the drop-down.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;
import android.widget.AdapterView;

class DestinationItemClickListener implements AdapterView.OnItemClickListener {
    final RouteActivity activity;

    DestinationItemClickListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Row 0 picks the user's own position and row 1 the destination; any other row leaves
        // goalPoint unchanged.
        if (index == 0) {
            this.activity.goalPoint = this.activity.myPoint;
        } else if (index == 1) {
            this.activity.goalPoint = this.activity.destinationPoint;
        }
        this.activity.goalInput.dismissDropDown();
    }
}
