/*
 * Binds hospital entries to cells that show name, phone and address. An entry that is a
 * GuahaoDepartment also shows its department name; a plain hospital hides that line.
 */
package me.garsavio.QDHealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.QDHealth.Data.GuahaoDepartment;
import me.garsavio.QDHealth.Data.GuahaoHospital;
import me.garsavio.QDHealth.R;

public class GuahaoHospitalAdapter extends BaseListAdapter {
    public GuahaoHospitalAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(Object dataItem, View convertView, ViewGroup parent) {
        return bindHospitalView((GuahaoHospital) dataItem, convertView, parent);
    }

    public View bindHospitalView(GuahaoHospital item, View convertView, ViewGroup parent) {
        HospitalCellHolder holder;
        // Only a recycled hospital cell is reused, with its tagged holder. Any other view is
        // replaced by a fresh inflation.
        if (convertView == null || convertView.getId() != R.id.qd_view_guahao_hospital_cell) {
            convertView = getInflater().inflate(R.layout.qd_view_guahao_hospital_cell, parent, false);
            holder = new HospitalCellHolder();
            holder.department = (TextView) convertView.findViewById(R.id.department);
            holder.hospital = (TextView) convertView.findViewById(R.id.hospital);
            holder.telephone = (TextView) convertView.findViewById(R.id.telephone);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            convertView.setTag(holder);
        } else {
            holder = (HospitalCellHolder) convertView.getTag();
        }
        holder.hospital.setText(item.getHospitalName());
        holder.telephone.setText(item.getPhone());
        holder.address.setText(item.getAddress());
        // The instanceof test chooses the case (0 is View.VISIBLE, 8 is View.GONE). The line is
        // set on every bind because a recycled cell may have shown a department before.
        if (item instanceof GuahaoDepartment) {
            holder.department.setText(((GuahaoDepartment) item).getDepartmentName());
            holder.department.setVisibility(0);
        } else {
            holder.department.setVisibility(8);
        }
        return convertView;
    }
}
