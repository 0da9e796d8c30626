/*
 * Subclasses the common-package activity of the same name without changing it.
 */
package me.garsavio.QDHealth.Activities.Payment;

public class DoctorTextAskPayActivity extends me.garsavio.Common.Activities.Payment.DoctorTextAskPayActivity {
}
