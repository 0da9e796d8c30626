/*
 * Long-pressing a profile row in PatientProfileInfoActivity asks for confirmation before deleting
 * it. The row after the profiles, whose index equals items.size(), gets no dialog.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.PatientProfileInfo;

class PatientProfileItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final PatientProfileInfoActivity activity;

    PatientProfileItemLongClickListener(PatientProfileInfoActivity patientProfileInfoActivity) {
        this.activity = patientProfileInfoActivity;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position != this.activity.items.size()) {
            // The id and position are captured here and held by PatientProfileDeleteListener. They
            // reach the activity's deleteItem only if the positive button is pressed, since the
            // negative button's listener has an empty body.
            int patientId = ((PatientProfileInfo) this.activity.items.get(position)).getPatientId();
            new AlertDialog.Builder(this.activity).setTitle("删除该项个人资料?").setPositiveButton("确定", new PatientProfileDeleteListener(this, patientId, position)).setNegativeButton("取消", new PatientProfileCancelListener2(this)).show();
        }
        // A profile row consumes the long press, so no click follows; the add row's click still works.
        return position != this.activity.items.size();
    }
}
