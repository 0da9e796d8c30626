/*
 * Subclasses the common-package activity of the same name without changing it.
 */
package me.garsavio.QDHealth.Activities.Knowledge;

public class DrugDetailActivity extends me.garsavio.Common.Activities.Knowledge.DrugDetailActivity {
}
