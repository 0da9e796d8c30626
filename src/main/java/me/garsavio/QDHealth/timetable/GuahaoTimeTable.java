/*
 * Fills the activity's day and time rows from a schedule list: old cells are removed and the
 * header rows kept, then each schedule gets a date cell and a morning/afternoon cell, styled by
 * state and, if a listener is already set, given click handlers reporting date, column and
 * half-day.
 */
package me.garsavio.QDHealth.timetable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.garsavio.QDHealth.Data.GuahaoSchedule;
import me.garsavio.QDHealth.R;

/**
 * 显示给定排期列表的日历视图。
 */
public class GuahaoTimeTable {
    public GuahaoTimeTable(Activity activity ){
        this.activity = activity;
    }

    /**
     * 显示给定排期列表。
     * @param schedules 供显示用的排期列表。
     */
    public void showSchedules(ArrayList schedules){
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout daysList = (LinearLayout)activity.findViewById(R.id.days_list);
        LinearLayout timesList = (LinearLayout)activity.findViewById(R.id.times_list);
        // 首先移除旧的内容，只保留前2个表头。
        for(int i = daysList.getChildCount() - 1;i >= 2;--i) {
            // Removing from the last index down keeps the indices still to visit valid while
            // children shift.
            daysList.removeViewAt(i);
        }
        // 只剩1行，上下午小标的表头。
        for(int i = timesList.getChildCount() - 1;i >= 1;--i) {
            timesList.removeViewAt(i);
        }
        // 然后添加新的内容。
        for(int i =0;i < schedules.size();++i){
            // The date label drops the first five characters of the date string, so a date shorter
            // than five characters throws.
            GuahaoSchedule schedule = (GuahaoSchedule)schedules.get(i);
            // 然后添加新的日期。
            View dayCell = inflater.inflate(R.layout.qd_view_guahao_time_table_date_cell,null);
            ((TextView)dayCell.findViewById(R.id.date)).setText(schedule.getDate().substring(5));
            daysList.addView(dayCell);
            View timeCell = inflater.inflate(R.layout.qd_view_guahao_time_table_time_cell,null);
            // Only even-indexed columns (0, 2, 4 …) get an explicit white background, giving
            // alternating columns.
            if(i % 2 == 0){
                timeCell.setBackgroundColor(Color.rgb(0xff,0xff,0xff));
            }
            TextView morning = (TextView)timeCell.findViewById(R.id.morning_quota);
            TextView afternoon = (TextView)timeCell.findViewById(R.id.afternoon_quota);
            morning.setText(schedule.getMorningSchedule());
            afternoon.setText(schedule.getAfternoonSchedule());
            // State 4 or 2 leaves the slot visible but disabled; state 3 hides it with INVISIBLE,
            // which keeps its space so columns stay aligned; other states are left as inflated.
            if(schedule.getMorningState() == 4 ||
                    schedule.getMorningState() == 2){
                morning.setEnabled(false);
            }else if(schedule.getMorningState() == 3){
                morning.setVisibility(View.INVISIBLE);
            }

            if(schedule.getAfternoonState() == 4 ||
                    schedule.getAfternoonState() == 2){
                afternoon.setEnabled(false);
            }else if(schedule.getAfternoonState() == 3){
                afternoon.setVisibility(View.INVISIBLE);
            }

            // Columns are reported 1-based: the first schedule (i = 0) is column 1.
            int selectedIndex = i + 1;
            // Handlers are attached only if a listener exists now, so setListener must be called
            // before showSchedules for cells to respond.
            if( null != listener) {
                morning.setOnClickListener(new MorningClickListener(this, schedule, selectedIndex));
                afternoon.setOnClickListener(new AfternoonClickListener(this, schedule, selectedIndex));
            }
            timesList.addView(timeCell);
        }
    }

    OnTimeSelectListener listener;

    /**
     * 设置用户点击可用时间后的响应。
     * @param listener 如果给定，用户点了可用时间后将调用 listener 的 onTimeSelected 并传递相关参数。
     */
    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    private Activity activity;
}
