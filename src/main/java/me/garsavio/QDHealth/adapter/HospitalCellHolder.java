/*
 * Caches a hospital cell's address, department, hospital name and phone views.
 */
package me.garsavio.QDHealth.adapter;

import android.widget.TextView;

class HospitalCellHolder {
    public TextView address;
    public TextView department;
    public TextView hospital;
    public TextView telephone;

    HospitalCellHolder() {
    }
}
