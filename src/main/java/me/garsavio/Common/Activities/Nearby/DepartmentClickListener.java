/*
 * Opens the doctor list for one department when the view holding this listener is tapped.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

import me.garsavio.Common.Data.Department;
import me.garsavio.G7Annotation.router.Router;

class DepartmentClickListener implements View.OnClickListener {
    final PoiDetailActivity activity;
    final Department department;

    DepartmentClickListener(PoiDetailActivity activity, Department department) {
        this.activity = activity;
        this.department = department;
    }

    @Override
    public void onClick(View v) {
        // Router parameters go as alternating key/value pairs: the department id under z0 and its
        // name under f5.
        Router.openUrl(this.activity, "garsavio://nearby/hospital/department/doctor/", new Object[]{"z0", this.department.getDepartmentId(), "f5", this.department.getDepartmentName()});
    }
}
