/*
 * Pop-up that lists patients to choose from, placed near the top of the window. Its list uses
 * PatientProfileAdapter, and taps go through PatientItemClickListener to the
 * PatientProfileListener given in setListener.
 */
package me.garsavio.Common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collection;

import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.R;

public class PatientProfileDialog extends Dialog
{

    PatientProfileListener listener;
    private PatientProfileAdapter adapter;
    private ArrayList profiles;

    public PatientProfileDialog(Context context, int i)
    {
        super(context, i);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        win.setGravity(Gravity.TOP);
        float density = DeviceInfo.getInstance(context).getDensity();
        // Converts a 60 dp offset to pixels; at density 2.0 the dialog sits 120 px below the top.
        params.y = (int)(60F * density);
        win.setAttributes(params);
    }

    public void setProfiles(Collection collection)
    {
        profiles = new ArrayList();
        profiles.addAll(collection);
        // The adapter exists only after onCreate; before then, only the held list is replaced.
        if (adapter != null)
        {
            adapter.clear();
            adapter.addGroup("", profiles);
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(PatientProfileListener patientprofilelistener)
    {
        listener = patientprofilelistener;
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.patient_profile_dialog_view);
        ListView listview = (ListView)findViewById(R.id.list_view);
        adapter = new PatientProfileAdapter(getContext());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new PatientItemClickListener(this));
    }
}
