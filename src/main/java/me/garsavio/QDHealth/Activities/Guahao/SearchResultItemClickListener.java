/*
 * Opens the doctor schedule route for a tapped search result. It passes a new GuahaoRequest that
 * carries only that doctor's hospital id, plus the doctor id and name as f4 and f5.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.Data.GuahaoRequest;
import me.garsavio.QDHealth.Data.GuahaoSearchDoctor;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final GuahaoSearchResultActivity activity;
    
    SearchResultItemClickListener(GuahaoSearchResultActivity activity)
    {
        this.activity = activity;
    }
    
    
    @Override
    public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
        // The adapter index is the list position minus 1, so position 1 reads the first doctor.
        GuahaoSearchDoctor doctor = (GuahaoSearchDoctor) activity.adapter.getItem(arg2 - 1);
        GuahaoRequest request = new GuahaoRequest();
        request.department.setHospitalId(doctor.getmHospitalId());        
        Router.openUrl(activity, "qd://guahao/doctor/schedule/", 
                 new Object[] {"z13", request, "f4", doctor.getDoctorId(), "f5", doctor.getDoctorName()});
    }
}
