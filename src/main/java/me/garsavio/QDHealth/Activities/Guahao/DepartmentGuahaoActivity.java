package me.garsavio.QDHealth.Activities.Guahao;

import android.os.Bundle;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.QDHealth.guahao.DepartmentTimeRequest;

/**
 * Booking a department's general clinic: the times of the slot tapped on the department's
 * schedule (DeptScheduleTimeListener opens it).
 */
@Route(url = "qd://guahao/department/choose_time/")
public class DepartmentGuahaoActivity extends GuahaoBaseActivity {

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        // super reads the extras and sets the layout; the title comes after.
        super.setupLayout(savedInstanceState);
        getTitleBar().setTitle("普通门诊预约挂号");
    }

    @Override
    protected ApiRequest buildTimeRequest(RequestListener listener) {
        // Department slots are keyed by hospital, department, day and half day; no doctor id is
        // sent.
        return new DepartmentTimeRequest(request.department.getHospitalId(), request.department.getDepartmentId(),
                request.dateId, request.halfDay, listener);
    }
}
