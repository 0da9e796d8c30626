/*
 * Joins a doctor adapter and a problem adapter into one list adapter: doctor rows come first, then
 * problem rows, and each call maps the combined position onto the matching sub-adapter.
 */
package me.garsavio.QDHealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import me.garsavio.Common.adapter.ClinicProblemAdapter;

public class RecommendAdapter extends BaseAdapter{

    private ClinicProblemAdapter departmentAdapter = null;
    private RecommendDoctorAdapter doctorAdapter = null;

    public RecommendAdapter(Context context){
        departmentAdapter = new ClinicProblemAdapter(context);
        doctorAdapter = new RecommendDoctorAdapter(context);
    }

    /**
     * 更新医生和问题。
     * @param doctors 医生列表。
     * @param problems 问题列表。
     */
    public void setData(List doctors,List problems){
        // Both sub-adapters are cleared before refilling, and a group is added only for a
        // non-empty list, so an empty list leaves its section with no rows; a null list throws on
        // size().
        departmentAdapter.clearItems();
        if(problems.size() > 0) {
            departmentAdapter.addGroup("科室问答",problems);
        }
        doctorAdapter.clearItems();
        if(doctors.size() > 0){
            doctorAdapter.addGroup("特别推荐",doctors);
        }
    }

    @Override
    public int getCount() {
        return departmentAdapter.getCount() + doctorAdapter.getCount();
    }

    @Override
    public Object getItem(int i) {
        // Positions below the doctor count go to the doctor adapter and the rest are shifted down,
        // e.g. with 3 doctor rows, position 5 becomes problem index 2.
        if(i < doctorAdapter.getCount()){
            return doctorAdapter.getItem(i);
        }else {
            return departmentAdapter.getItem(i - doctorAdapter.getCount());
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(i < doctorAdapter.getCount()){
            return doctorAdapter.getView(i,view,viewGroup);
        }else {
            return departmentAdapter.getView(i - doctorAdapter.getCount(),view,viewGroup);
        }
    }

    @Override
    public boolean isEnabled(int i) {
        // Delegating lets each sub-adapter decide which of its own rows can be clicked.
        if (i < doctorAdapter.getCount()) {
            return doctorAdapter.isEnabled(i);
        } else {
            return departmentAdapter.isEnabled(i - doctorAdapter.getCount());
        }
    }
}
