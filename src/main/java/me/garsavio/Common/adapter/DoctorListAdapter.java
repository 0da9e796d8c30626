/*
 * Shows Doctor items as rows with name and title. A view is inflated only when none is passed in.
 * A non-null view is reused as is, and its name and title text views are looked up by id and
 * overwritten on every call.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Data.Doctor;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class DoctorListAdapter extends BaseListAdapter {
    public DoctorListAdapter(Context param) {
        super(param);
    }

    @Override
    public View getView(Object item, View view, ViewGroup parent) {
        return bindDoctor((Doctor) item, view, parent);
    }

    public View bindDoctor(Doctor object, View view, ViewGroup parent) {
        // There is no id check here, so a convertView is assumed to come from this adapter's
        // layout.
        if (view == null) {
            view = getInflater().inflate(LayoutRes.doctor_list_view, parent, false);
        }
        ((TextView) view.findViewById(ViewIds.name)).setText(object.getDoctorName());
        ((TextView) view.findViewById(ViewIds.title)).setText(object.getDoctorTitle());
        return view;
    }
}
