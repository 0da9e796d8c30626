/*
 * Callback handed the DepartmentGuahaoInfo result, as DeptDoctorsResponseListener does after its
 * request succeeds.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.QDHealth.Data.DepartmentGuahaoInfo;

public abstract interface DepartmentInfoCallback2
{
  public abstract void onDepartmentLoaded(DepartmentGuahaoInfo paramDepartmentGuahaoInfo);
}
