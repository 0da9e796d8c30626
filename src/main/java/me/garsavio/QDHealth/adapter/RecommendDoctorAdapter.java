/*
 * Binds ClinicDoctor items to recommended-doctor cells, inflating a cell and injecting a holder
 * only when the recycled view cannot be reused, then filling name, title line, hospital and
 * portrait.
 */
package me.garsavio.QDHealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import me.garsavio.Common.Data.ClinicDoctor;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.QDHealth.R;

/**
 * 推荐医生列表项目的adapter。
 */
public class RecommendDoctorAdapter extends BaseListAdapter {

    public RecommendDoctorAdapter(Context context){
        super(context);
    }

    @Override
    public View getItemView(Object o, View view, ViewGroup viewGroup) {
        return bindDoctorView((ClinicDoctor)o,view,viewGroup);
    }

    public View bindDoctorView(ClinicDoctor doctor,View view,ViewGroup parent){
        // A recycled view is reused only when its id is the doctor cell's id, so views handed back
        // from the problem section of the combined list get a fresh cell.
        if (view == null || (view.getId()!= R.id.qd_view_recommend_doctor_cell)) {
            view = getInflater().inflate(R.layout.qd_view_recommend_doctor_cell, parent, false);
            DoctorCellHolder2 holder = new DoctorCellHolder2(this);
            ViewInjector.injectViews(view, holder);
            view.setTag(holder);
        }
        DoctorCellHolder2 holder = (DoctorCellHolder2)view.getTag();
        holder.nameView.setText(doctor.getDoctorName());
        // The title line reads doctor title, slash, clinic title, space, department, e.g. "A/B C".
        holder.titleView.setText(doctor.getDoctorTitle()+ "/"+ doctor.getClinicTitle() + " " + doctor.getDepartment());
        holder.goodAtView.setText(doctor.getHospital());
        holder.portraitView.setDefaultResourceId(R.drawable.default_doc_portrait);
        holder.portraitView.loadImage(doctor.getImageUrl(), this.getContext().getApplicationContext());
        return view;
    }

}
