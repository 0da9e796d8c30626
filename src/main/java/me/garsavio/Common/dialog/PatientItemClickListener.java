/*
 * Handles a tap in the patient list. The last row, which PatientProfileAdapter adds after the real
 * entries, asks for a new patient, and any other row passes on its PatientProfileInfo; either way
 * the dialog then closes.
 */
package me.garsavio.Common.dialog;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.PatientProfileInfo;

final class PatientItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    final PatientProfileDialog owner;

    PatientItemClickListener(PatientProfileDialog patientProfileDialog)
    {
        this.owner = patientProfileDialog;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The owner's listener must be set before any tap, since it is used without a null check.
        if (i == -1 + adapterview.getAdapter().getCount())
        {
            this.owner.listener.onAddPatient();
            this.owner.dismiss();
            return;
        }
        else
        {
            PatientProfileInfo patientprofileinfo = (PatientProfileInfo)adapterview.getAdapter().getItem(i);
            this.owner.listener.onPatientSelected(patientprofileinfo);
            this.owner.dismiss();
            return;
        }
    }
}
