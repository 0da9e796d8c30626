/*
 * Orders GuahaoSchedule objects by comparing their date strings lexicographically; compare casts
 * both arguments, so a list holding other types throws ClassCastException during sorting.
 */
package me.garsavio.QDHealth.guahaodoctor;

import java.util.Comparator;

import me.garsavio.QDHealth.Data.GuahaoSchedule;

class ScheduleComparator implements Comparator {
    final GuahaoDoctorInfo doctorInfo;

    ScheduleComparator(GuahaoDoctorInfo info) {
        doctorInfo = info;
    }

    public int compareSchedules(GuahaoSchedule first, GuahaoSchedule second) {
        return first.getDate().compareTo(second.getDate());
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareSchedules((GuahaoSchedule)first, (GuahaoSchedule)second);
    }
}
