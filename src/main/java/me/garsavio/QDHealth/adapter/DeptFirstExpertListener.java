/*
 * Click handler for the first expert link in a department row. It keeps the sub-department and the
 * expert's id and name, captured when the row is bound.
 */
package me.garsavio.QDHealth.adapter;

import android.view.View;

import me.garsavio.QDHealth.Data.GuahaoSubDeptInHospital;

class DeptFirstExpertListener implements View.OnClickListener {
    final String expertId;
    final String expertName;
    final GuahaoSubDeptInHospital hospital;
    final GuahaoDeptAdapter owner;

    DeptFirstExpertListener(GuahaoDeptAdapter owner, GuahaoSubDeptInHospital gsdih, String id, String name) {
        this.owner = owner;
        this.hospital = gsdih;
        this.expertId = id;
        this.expertName = name;
    }

    @Override
    public void onClick(View v) {
        // The owner's listener is read when the click happens, so one set after binding still
        // applies. If none is set, the click does nothing.
        if (this.owner.clickListener != null) {
            this.owner.clickListener.onDeptSelected(this.hospital.getSubDeptId(), this.hospital.getSubDeptName(), this.expertId, this.expertName);
        }
    }
}
