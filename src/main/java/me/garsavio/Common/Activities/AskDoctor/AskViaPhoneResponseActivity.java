/*
 * Empty CYDoctorActivity subclass, so all of its behavior comes from the base class.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;

public class AskViaPhoneResponseActivity extends CYDoctorActivity {
}
