/*
 * Subclasses the common-package activity of the same name without changing it.
 */
package me.garsavio.QDHealth.Activities.Knowledge;

public class CheckupListActivity extends me.garsavio.Common.Activities.Knowledge.CheckupListActivity {
}
