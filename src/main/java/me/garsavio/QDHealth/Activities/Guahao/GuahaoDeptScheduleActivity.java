package me.garsavio.QDHealth.Activities.Guahao;

import android.os.Bundle;

import java.util.ArrayList;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.QDHealth.Data.GuahaoRequest;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.timetable.GuahaoTimeTable;

/**
 * Second tab of the department home: the department's schedule as a time table; a tapped slot
 * opens the department's time chooser. The host fills the table from the department info it
 * holds. Expects a GuahaoRequest under extra "z13".
 */
public class GuahaoDeptScheduleActivity extends CYDoctorActivity {

    GuahaoRequest request;
    private GuahaoTimeTable timeTable;

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        // Carried so that a tapped slot starts booking from this request.
        request = (GuahaoRequest) getIntent().getSerializableExtra("z13");
        setContentView(R.layout.qd_activity_guahao_dept_schedule);

        timeTable = new GuahaoTimeTable(this);
        // The listener must be set before showSchedules, or the slots get no click handlers.
        timeTable.setListener(new DeptScheduleTimeListener(this));
    }

    /**
     * Whether the time table can be drawn, i.e. this screen has set up its layout.
     */
    final boolean hasTimeTable() {
        // The host can hold the info before this tab is created, so it checks here before drawing.
        return timeTable != null;
    }

    /**
     * Replaces the table's days with the given GuahaoSchedule list.
     */
    final void showSchedule(ArrayList schedules) {
        // Call only once hasTimeTable() is true; timeTable is null before that.
        timeTable.showSchedules(schedules);
    }
}
