/*
 * Opens the doctor page for a row tapped in FavoredDoctorsActivity's list by passing the row's
 * doctor id to Router.openUrl.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.FavoredDoctor;
import me.garsavio.G7Annotation.router.Router;

class FavoredDoctorItemClickListener implements AdapterView.OnItemClickListener {

    final FavoredDoctorsActivity activity;

    FavoredDoctorItemClickListener(FavoredDoctorsActivity favoredDoctorsActivity) {
        this.activity = favoredDoctorsActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is looked up one position back, so a tap at position 1 reads item 0. Its id
        // follows the string "f4" in the argument array.
        FavoredDoctor doctor = (FavoredDoctor) this.activity.refreshView.getListView().getItemAtPosition(position - 1);
        Object[] objArr = new Object[2];
        objArr[0] = "f4";
        objArr[1] = doctor.getDoctorId();
        Router.openUrl(this.activity, "garsavio://clinic/doctor/", objArr);
    }
}
