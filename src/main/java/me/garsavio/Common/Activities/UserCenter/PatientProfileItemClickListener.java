/*
 * Handles taps in PatientProfileInfoActivity's list, where items holds the profiles and one extra
 * row follows them. Both cases open the patient editor for a result, using the activity's
 * editRequestCode.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.G7Annotation.router.Router;

class PatientProfileItemClickListener implements AdapterView.OnItemClickListener {

    final PatientProfileInfoActivity activity;

    PatientProfileItemClickListener(PatientProfileInfoActivity patientProfileInfoActivity) {
        this.activity = patientProfileInfoActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row after the last profile opens an empty editor for a new profile
        if (position == this.activity.items.size()) {
            Router.openUrlForResult(this.activity, "garsavio://patient/edit/", this.activity.editRequestCode, new Object[0]);
            return;
        }
        // Profile rows map straight onto items with no offset. With 3 profiles, positions 0 to 2
        // edit items 0 to 2 and position 3 adds a new profile.
        PatientProfileInfo profile = (PatientProfileInfo) this.activity.items.get(position);
        // The chosen profile follows "z13" in the arguments. Both branches share editRequestCode,
        // so results from adding and from editing come back under the same request code.
        Object[] objArr = new Object[2];
        objArr[0] = "z13";
        objArr[1] = profile;
        Router.openUrlForResult(this.activity, "garsavio://patient/edit/", this.activity.editRequestCode, objArr);
    }
}
