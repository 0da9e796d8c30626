/*
 * Binds search-result doctors to the same doctor cell layout that GuahaoDoctorAdapter uses,
 * filling name, title, good-at text and portrait from a GuahaoSearchDoctor. getItemView casts each
 * data item and hands off to bindSearchDoctorView.
 */
package me.garsavio.QDHealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.QDHealth.Data.GuahaoSearchDoctor;
import me.garsavio.QDHealth.R;

public class GuahaoSearchDoctorAdapter extends BaseListAdapter {
    public GuahaoSearchDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(Object dataItem, View convertView, ViewGroup parent) {
        return bindSearchDoctorView((GuahaoSearchDoctor) dataItem, convertView, parent);
    }

    public View bindSearchDoctorView(GuahaoSearchDoctor item, View convertView, ViewGroup parent) {
        SearchDoctorCellHolder holder;
        // A recycled view with the doctor cell id keeps its tagged holder. Any other view is
        // replaced by a new cell holding a new SearchDoctorCellHolder.
        if (convertView == null || convertView.getId() != R.id.qd_view_guahao_doctor_cell) {
            convertView = getInflater().inflate(R.layout.qd_view_guahao_doctor_cell, parent, false);
            holder = new SearchDoctorCellHolder();
            holder.name = (TextView) convertView.findViewById(R.id.doctor_name);
            holder.title = (TextView) convertView.findViewById(R.id.doctor_title);
            holder.goodAt = (TextView) convertView.findViewById(R.id.doctor_goodat);
            holder.portrait = (WebImageView) convertView.findViewById(R.id.portrait);
            convertView.setTag(holder);
        } else {
            holder = (SearchDoctorCellHolder) convertView.getTag();
        }
        holder.name.setText(item.getDoctorName());
        holder.title.setText(item.getDoctorTitle());
        holder.goodAt.setText(item.getDoctorGoodAt());
        // The portrait falls back to the default doctor drawable, and the image URL is loaded with
        // the application context instead of the adapter's own context.
        holder.portrait.setDefaultResourceId(R.drawable.default_doc_portrait);
        holder.portrait.setImageURL(item.getDoctorImage(), getContext().getApplicationContext());
        return convertView;
    }
}
