/*
 * Binds GuahaoDoctor items to doctor cells that show name, title, good-at text and a portrait
 * loaded from the doctor's image URL. BaseListAdapter passes each data item to getItemView, which
 * casts it and hands off to bindDoctorView.
 */
package me.garsavio.QDHealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.QDHealth.Data.GuahaoDoctor;
import me.garsavio.QDHealth.R;

public class GuahaoDoctorAdapter extends BaseListAdapter {
    public GuahaoDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(Object dataItem, View convertView, ViewGroup parent) {
        return bindDoctorView((GuahaoDoctor) dataItem, convertView, parent);
    }

    public View bindDoctorView(GuahaoDoctor item, View convertView, ViewGroup parent) {
        DoctorCellHolder holder;
        // Only a recycled view with the doctor cell id is reused, and its holder is taken from the
        // tag. Any other view is replaced by a newly inflated cell.
        if (convertView == null || convertView.getId() != R.id.qd_view_guahao_doctor_cell) {
            convertView = getInflater().inflate(R.layout.qd_view_guahao_doctor_cell, parent, false);
            holder = new DoctorCellHolder();
            holder.name = (TextView) convertView.findViewById(R.id.doctor_name);
            holder.title = (TextView) convertView.findViewById(R.id.doctor_title);
            holder.goodAt = (TextView) convertView.findViewById(R.id.doctor_goodat);
            holder.portrait = (WebImageView) convertView.findViewById(R.id.portrait);
            convertView.setTag(holder);
        } else {
            holder = (DoctorCellHolder) convertView.getTag();
        }
        holder.name.setText(item.getDoctorName());
        holder.title.setText(item.getDoctorTitle());
        holder.goodAt.setText(item.getDoctorGoodAt());
        // The default portrait resource is set on every bind, before the image URL is passed along
        // with the application context.
        holder.portrait.setDefaultResourceId(R.drawable.default_doc_portrait);
        holder.portrait.setImageURL(item.getDoctorImage(), getContext().getApplicationContext());
        return convertView;
    }
}
