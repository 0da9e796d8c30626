/*
 * List adapter that shows each patient as one text row of name, gender and age, and adds one extra
 * row at the end for adding a patient. That extra row has its own layout and is found by its
 * position.
 */
package me.garsavio.Common.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.R;

class PatientProfileAdapter extends BaseListAdapter
{

    public PatientProfileAdapter(Context context)
    {
        super(context);
    }

    public View createItemView(PatientProfileInfo patientprofileinfo, View view, ViewGroup viewgroup)
    {
        // A recycled view is reused only when it is a patient row; an add row, which has a
        // different id, is replaced by a new inflation.
        if (view == null || view.getId() != R.id.info)
        {
            view = getInflater().inflate(R.layout.patient_info_dialog_item_view, viewgroup, false);
        }
        ((TextView)view).setText((new StringBuilder(String.valueOf(patientprofileinfo.getPatientName()))).append(", ").append(patientprofileinfo.getGender()).append(", ").append(patientprofileinfo.getPatientAge()).toString());
        return view;
    }

    @Override
    public View getItemView(Object obj, View view, ViewGroup viewgroup)
    {
        return createItemView((PatientProfileInfo)obj, view, viewgroup);
    }

    public int getCount()
    {
        // One more than the base count, for the trailing add row: three patients give four rows,
        // with the patients at positions 0 to 2 and the add row at 3.
        return 1 + super.getCount();
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if (i == -1 + getCount())
        {
            if (view == null || view.getId() != R.id.add_patient)
            {
                view = getInflater().inflate(R.layout.patient_info_add_item_view, viewgroup, false);
            }
            return view;
        }
        else
        {
            PatientProfileInfo patientprofileinfo = (PatientProfileInfo)getItem(i);
            return createItemView(patientprofileinfo, view, viewgroup);
        }
    }
}
