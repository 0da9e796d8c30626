/*
 * Handles a department pick on the hospital home screen by updating the activity's shared request
 * and opening the doctor schedule route.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.adapter.DeptClickListener;

class HospitalDeptSelectListener implements DeptClickListener {

    final GuahaoHospitalHomeActivity activity;

    HospitalDeptSelectListener(GuahaoHospitalHomeActivity activity)
    {
        this.activity = activity;
    }
                
    @Override
    public void onDeptSelected(String id, String name, String doctorId, String doctorName) {
        
        activity.request.department.setDepartmentId(id);
        activity.request.department.setDepartmentName(name);

        // The extras are key/value pairs: z13 is the request, f4 the doctor id and f5 the doctor
        // name.
        Router.openUrl(activity, "qd://guahao/doctor/schedule/", 
                 new Object[] {"z13", activity.request, "f4", doctorId, "f5", doctorName});
                     
    }
}
