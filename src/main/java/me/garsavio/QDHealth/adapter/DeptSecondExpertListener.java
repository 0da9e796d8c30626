/*
 * Click handler for the second expert link in a department row. It keeps that expert's id and name
 * together with the bound sub-department.
 */
package me.garsavio.QDHealth.adapter;

import android.view.View;

import me.garsavio.QDHealth.Data.GuahaoSubDeptInHospital;

class DeptSecondExpertListener implements View.OnClickListener {
    final String expertId;
    final String expertName;
    final GuahaoSubDeptInHospital hospital;
    final GuahaoDeptAdapter owner;

    DeptSecondExpertListener(GuahaoDeptAdapter owner, GuahaoSubDeptInHospital gsdih, String id, String name) {
        this.owner = owner;
        this.hospital = gsdih;
        this.expertId = id;
        this.expertName = name;
    }

    @Override
    public void onClick(View v) {
        // Looks up the adapter's current listener on each click and ignores the click while that
        // listener is null.
        if (this.owner.clickListener != null) {
            this.owner.clickListener.onDeptSelected(this.hospital.getSubDeptId(), this.hospital.getSubDeptName(), this.expertId, this.expertName);
        }
    }
}
