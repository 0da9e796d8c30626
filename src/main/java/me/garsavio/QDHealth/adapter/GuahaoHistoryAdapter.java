/*
 * Shows each past booking as a cell with its date and time, the hospital name and a department
 * line.
 */
package me.garsavio.QDHealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.QDHealth.Data.GuahaoDetail;
import me.garsavio.QDHealth.R;

public class GuahaoHistoryAdapter extends BaseListAdapter {
    public GuahaoHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(Object dataItem, View convertView, ViewGroup parent) {
        return bindHistoryView((GuahaoDetail) dataItem, convertView, parent);
    }

    public View bindHistoryView(GuahaoDetail item, View convertView, ViewGroup parent) {
        HistoryCellHolder holder;
        if (convertView == null || convertView.getId() != R.id.qd_view_guahao_history_cell) {
            convertView = getInflater().inflate(R.layout.qd_view_guahao_history_cell, parent, false);
            holder = new HistoryCellHolder();
            // ViewInjector is given the new cell and the holder, whose fields carry the
            // @InjectView ids of the three text views.
            ViewInjector.injectViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (HistoryCellHolder) convertView.getTag();
        }
        // Joins date and time with one space; for example, date "Mon" and time "AM" give "Mon AM".
        holder.bookingTime.setText(String.format("%s %s", new Object[]{item.getDate(), item.getTime()}));
        holder.hospital.setText(item.getHospitalName());
        // The department name always ends in a space. The fixed label is added only when the
        // booking has a non-empty doctor name, so a null or empty name leaves just the department
        // name and the space.
        String deptInfo = item.getDepartmentName() + " ";
        if (!TextUtils.isEmpty(item.getDoctorName())) {
            deptInfo = deptInfo + "专家门诊";
        }
        holder.department.setText(deptInfo);
        return convertView;
    }
}
