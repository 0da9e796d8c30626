/*
 * Opens the detail page for a row tapped in FavoredHospitalsActivity's list by handing the row's
 * hospital id to Router.openUrl.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.FavoredHospital;
import me.garsavio.G7Annotation.router.Router;

class FavoredHospitalItemClickListener implements AdapterView.OnItemClickListener {

    final FavoredHospitalsActivity activity;

    FavoredHospitalItemClickListener(FavoredHospitalsActivity favoredHospitalsActivity) {
        this.activity = favoredHospitalsActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The lookup uses position minus one, so a tap at position 1 reads item 0. The hospital id
        // follows the string "z0" in the argument array.
        FavoredHospital hospital = (FavoredHospital) this.activity.refreshView.getListView().getItemAtPosition(position - 1);
        Object[] objArr = new Object[2];
        objArr[0] = "z0";
        objArr[1] = hospital.getHospitalId();
        Router.openUrl(this.activity, "garsavio://nearby/detail/", objArr);
    }
}
