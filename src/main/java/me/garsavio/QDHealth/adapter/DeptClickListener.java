/*
 * Callback that receives the sub-department and the expert picked from a department row.
 */
package me.garsavio.QDHealth.adapter;

public interface DeptClickListener {
    void onDeptSelected(String subDeptId, String subDeptName, String expertId, String expertName);
}
