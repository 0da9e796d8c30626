/*
 * Opens GuahaoDepartmentHomeActivity for a tapped sub-department row. Before that, it writes the
 * sub-department's id and name into the hospital screen's shared request.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.Data.GuahaoSubDeptInHospital;

class HospitalSubDeptItemClickListener implements AdapterView.OnItemClickListener {
                
    final GuahaoHospitalHomeActivity activity;

    HospitalSubDeptItemClickListener(GuahaoHospitalHomeActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        // The adapter index is the list position minus 2, so position 2 reads item 0. Items of
        // other types fail the instanceof check, and the tap does nothing.
        Object item = parent.getAdapter().getItem(position - 2);
        if (item instanceof GuahaoSubDeptInHospital) {
            GuahaoSubDeptInHospital sub = (GuahaoSubDeptInHospital) item;
            String id2 = sub.getSubDeptId();
            String name2 = sub.getSubDeptName();
            activity.request.department.setDepartmentId(id2);
            activity.request.department.setDepartmentName(name2);
            ActivityLauncher.open(activity, GuahaoDepartmentHomeActivity.class, "z13",
                    activity.request);
        }
    }
};
