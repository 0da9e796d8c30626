/*
 * Reports a click on an afternoon slot as halfIndex 2 with the schedule's date and its 1-based
 * column; the timetable attaches it only while a listener is set.
 */
package me.garsavio.QDHealth.timetable;

import android.view.View;

import me.garsavio.QDHealth.Data.GuahaoSchedule;

class AfternoonClickListener implements View.OnClickListener {
    final GuahaoTimeTable timeTable;
    final GuahaoSchedule schedule;
    final int position;

    AfternoonClickListener(GuahaoTimeTable ttable, GuahaoSchedule schedule, int position){
        this.timeTable = ttable;
        this.schedule = schedule;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        timeTable.listener.onTimeSelected(schedule.getDate(),position,2);
    }
}
