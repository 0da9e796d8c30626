/*
 * Shows a hospital's departments below one fixed header row that gives the hospital's name, phone
 * and address. setHospitalInfo stores the info and adds one group per department. Every position
 * after the header is shifted down by one and passed to BaseListAdapter, which calls getItemView
 * with a sub-department to bind. Clicks on expert links reach the DeptClickListener.
 * setHospitalInfo must run before position 0 first draws, because the header reads the stored
 * info.
 */
package me.garsavio.QDHealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.QDHealth.Data.GuahaoDeptInHospital;
import me.garsavio.QDHealth.Data.GuahaoSubDeptInHospital;
import me.garsavio.QDHealth.Data.GuahaoSubDeptInHospital.GuahaoExpert;
import me.garsavio.QDHealth.Data.HospitalGuahaoInfo;
import me.garsavio.QDHealth.R;

public class GuahaoDeptAdapter extends BaseListAdapter {
    /**
     * Package-private so the expert click listeners can read it when a click happens.
     */
    DeptClickListener clickListener;
    /**
     * Built on first request and then returned for position 0 on every later call, so its text is
     * filled only once.
     */
    private View deptInfoView;
    private HospitalGuahaoInfo hospitalInfo;

    public GuahaoDeptAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(Object dataItem, View convertView, ViewGroup parent) {
        return bindDeptView((GuahaoSubDeptInHospital) dataItem, convertView, parent);
    }

    public View bindDeptView(GuahaoSubDeptInHospital subDeptGroup, View convertView, ViewGroup parent) {
        DeptCellHolder holder;
        // A recycled view is reused only when its id matches the department cell id. Any other
        // view is replaced by a freshly inflated cell whose new holder goes into its tag.
        if (convertView == null || convertView.getId() != R.id.qd_view_guahao_depts_cell) {
            convertView = getInflater().inflate(R.layout.qd_view_guahao_depts_cell, parent, false);
            holder = new DeptCellHolder();
            holder.department = (TextView) convertView.findViewById(R.id.department);
            holder.director1 = (TextView) convertView.findViewById(R.id.director1);
            holder.director2 = (TextView) convertView.findViewById(R.id.director2);
            convertView.setTag(holder);
        } else {
            holder = (DeptCellHolder) convertView.getTag();
        }
        holder.department.setText(subDeptGroup.getSubDeptName());
        ArrayList experts = subDeptGroup.getExperts();
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. A sub-department with no experts hides
        // both links; one with a single expert hides only the second link.
        if (experts.size() > 0) {
            holder.director1.setText(((GuahaoExpert) experts.get(0)).getExpertName());
            holder.director1.setVisibility(0);
            // A new listener is attached on every bind, so a recycled cell never keeps the
            // previous row's expert.
            holder.director1.setOnClickListener(new DeptFirstExpertListener(this, subDeptGroup, ((GuahaoExpert) experts.get(0)).getExpertId(), ((GuahaoExpert) experts.get(0)).getExpertName()));
        } else {
            holder.director1.setVisibility(8);
        }
        if (experts.size() > 1) {
            holder.director2.setText(((GuahaoExpert) experts.get(1)).getExpertName());
            holder.director2.setVisibility(0);
            holder.director2.setOnClickListener(new DeptSecondExpertListener(this, subDeptGroup, ((GuahaoExpert) experts.get(1)).getExpertId(), ((GuahaoExpert) experts.get(1)).getExpertName()));
        } else {
            holder.director2.setVisibility(8);
        }
        return convertView;
    }

    public void setHospitalInfo(HospitalGuahaoInfo hspitalInfo) {
        this.hospitalInfo = hspitalInfo;
        ArrayList<GuahaoDeptInHospital> depts = hspitalInfo.getDepartmentLists();
        // Appends one group per department, in list order, titled with the department name and
        // holding its sub-department list.
        for (GuahaoDeptInHospital dept : depts) {
            addGroup(dept.getDepartmentName(), dept.getSubDepartmentList());
        }
    }

    public void setClickListener(DeptClickListener dl) {
        this.clickListener = dl;
    }

    // one extra row on top for the hospital info header
    @Override
    public int getCount() {
        // With three base rows, this returns 4: the header at 0 and the base rows at 1 to 3.
        return super.getCount() + 1;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Position 0 is the header. Every other position is reduced by one, so list position 2
        // shows base row 1.
        if (pos == 0) {
            if (this.deptInfoView == null) {
                this.deptInfoView = getInflater().inflate(R.layout.qd_view_hospital_dept_info, parent, false);
                // The shared hospital info layout has a department line; it is hidden so the
                // header shows only hospital, phone and address.
                this.deptInfoView.findViewById(R.id.department).setVisibility(8);
                TextView hosptialName = (TextView) this.deptInfoView.findViewById(R.id.hospital);
                hosptialName.setText(this.hospitalInfo.getHospital().getHospitalName());
                TextView tel = (TextView) this.deptInfoView.findViewById(R.id.telephone);
                tel.setText(this.hospitalInfo.getHospital().getPhone());
                TextView addr = (TextView) this.deptInfoView.findViewById(R.id.address);
                addr.setText(this.hospitalInfo.getHospital().getAddress());
            }
            return this.deptInfoView;
        }
        return super.getView(pos - 1, convertView, parent);
    }

    @Override
    public boolean isEnabled(int position) {
        // The header row is never enabled. Other positions go to the base adapter after the same
        // shift by one.
        if (position == 0) {
            return false;
        }
        return super.isEnabled(position - 1);
    }
}
