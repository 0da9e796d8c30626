/*
 * Orders places by distance for the sort in PoiListCallback.
 */
package me.garsavio.Common.Activities.Nearby;

import java.util.Comparator;

import me.garsavio.Common.Data.Poi.PoiInfo;

class PoiDistanceComparator implements Comparator<PoiInfo> {
    final PoiListCallback callback;

    PoiDistanceComparator(PoiListCallback callback) {
        this.callback = callback;
    }

    @Override
    public int compare(PoiInfo pi1, PoiInfo pi2) {
        // The farther place compares as greater, so the nearest place comes first.
        return pi1.getDistance() > pi2.getDistance() ? 1 : -1;
    }
}
