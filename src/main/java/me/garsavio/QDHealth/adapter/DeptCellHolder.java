/*
 * Caches the department name view and the two expert views of one department cell.
 */
package me.garsavio.QDHealth.adapter;

import android.widget.TextView;

class DeptCellHolder {
    public TextView department;
    public TextView director1;
    public TextView director2;

    DeptCellHolder() {
    }
}
