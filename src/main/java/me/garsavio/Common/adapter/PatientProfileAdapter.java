/*
 * Lists patient profiles and adds one extra final row for adding a patient. The patient list is
 * passed in and held by reference. getView inflates a fresh row on each call and fills in either a
 * patient's name with a next arrow or the add-patient text and icon.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

public class PatientProfileAdapter extends BaseAdapter {
    private ArrayList patients;
    private Context context;
    public PatientProfileAdapter(Context context, ArrayList patients){
        this.context=context;
        this.patients = patients;
    }
    @Override
    public int getCount() {
        // The extra position is the add-patient row. Two patients give a count of 3.
        return patients.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below patients.size(). getView never calls it for the
        // add-patient row.
        return patients.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call inflates a new row and looks up its two views
        // again.
        View view = LayoutInflater.from(context).inflate(LayoutRes.patient_profile_info_item_view, null);
        TextView name = (TextView)view.findViewById(ViewIds.name);
        ImageView image = (ImageView)view.findViewById(ViewIds.image);
        // With two patients, positions 0 and 1 show names and position 2 shows the add-patient
        // entry.
        if(position==patients.size()){
            name.setText(StringResources.profile_add_patient);
            image.setImageResource(DrawableIds.patient_profile_add_icon_bkg);
        }
        else{
            // The raw list is cast here, so each element must be a PatientProfileInfo.
            PatientProfileInfo profile = (PatientProfileInfo)getItem(position);
            name.setText(profile.getPatientName());
            image.setImageResource(DrawableIds.next);
        }

        return view;
    }

}
