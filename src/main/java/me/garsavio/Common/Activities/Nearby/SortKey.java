/*
 * Holds a two-part numeric sort key and a label; DoctorSortComparator orders it by major, then
 * minor.
 */
package me.garsavio.Common.Activities.Nearby;

class SortKey {
    public int major;
    public int minor;
    public String label;
}
