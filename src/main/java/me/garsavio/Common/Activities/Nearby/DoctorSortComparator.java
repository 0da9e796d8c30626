/*
 * Orders SortKey values ascending by one combined number, major times ten plus minor.
 */
package me.garsavio.Common.Activities.Nearby;

import java.util.Comparator;

class DoctorSortComparator implements Comparator<SortKey> {
    final DoctorPersonalInforActivity activity;

    DoctorSortComparator(DoctorPersonalInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(SortKey sk1, SortKey sk2) {
        // For example (2,3) gives 23 and sorts after (1,9) at 19; this matches major-then-minor
        // order only while minor stays within 0 to 9.
        int value1 = (sk1.major * 10) + sk1.minor;
        int value2 = (sk2.major * 10) + sk2.minor;
        if (value1 > value2) {
            return 1;
        }
        if (value1 < value2) {
            return -1;
        }
        return 0;
    }
}
