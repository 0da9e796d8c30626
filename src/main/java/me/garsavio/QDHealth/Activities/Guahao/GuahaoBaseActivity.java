package me.garsavio.QDHealth.Activities.Guahao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.Data.GuahaoRequest;
import me.garsavio.QDHealth.Data.GuahaoTimeInDay;
import me.garsavio.QDHealth.R;

/**
 * Booking step after a slot of a schedule was tapped: loads the slot's times of day, lets the user
 * pick one and goes on to the personal info step. Expects a GuahaoRequest under extra "z13", the
 * slot's 1-based day under "h12", its half of the day (1 morning, 2 afternoon) under "h13" and its
 * date under "h16". Subclasses say whose times are loaded.
 */
public abstract class GuahaoBaseActivity extends CYDoctorNetworkActivity {

    /**
     * The booking being built; this step adds day, half day, time or number, then passes it on.
     */
    GuahaoRequest request;
    /**
     * The GuahaoTimeInDay.GuahaoTime entries of the slot; empty when the slot books by number.
     */
    ArrayList timeList = new ArrayList();
    /**
     * Index into timeList of the picked time, -1 while none is picked.
     */
    int selectedTimeIndex = -1;

    /**
     * The request for the slot's times, answered to the given listener.
     */
    protected abstract ApiRequest buildTimeRequest(RequestListener listener);

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        // The extra is required; the lines below write into it directly.
        request = (GuahaoRequest) getIntent().getSerializableExtra("z13");
        request.dateId = getIntent().getIntExtra("h12", 0);
        // Any value other than 1 is shown as afternoon.
        request.halfDay = getIntent().getIntExtra("h13", 1);
        // The shown date is the h16 text with the half of day appended.
        request.dateStr = getIntent().getStringExtra("h16") + (request.halfDay == 1 ? " 上午" : " 下午");

        setContentView(R.layout.qd_activity_guahao_choose_time);
        ((TextView) findViewById(R.id.hospital)).setText(request.department.getHospitalName());
        ((TextView) findViewById(R.id.department)).setText(request.department.getDepartmentName());
        ((TextView) findViewById(R.id.doctor)).setText(request.doctorName);
        ((TextView) findViewById(R.id.date)).setText(request.dateStr);

        findViewById(R.id.guahao_time_text).setOnClickListener(new GuahaoBaseSecondaryClickListener(this));
        findViewById(R.id.confirm).setOnClickListener(new GuahaoBaseActionClickListener(this));

        // Dialog 324 is dismissed by GuahaoBaseTimeCallback; cancelling it closes this screen.
        showDialog(324);
        // Sent only after the views and listeners are set, since the callback fills those views.
        getRequestManager().sendRequest(buildTimeRequest(new GuahaoBaseTimeCallback(this)));
    }

    /**
     * A slot with times of day asks for one; a slot without them books the next number.
     */
    final void onTimeDataLoaded(GuahaoTimeInDay timeInDay) {
        // A new answer clears any earlier pick, whose index may not fit the new list.
        timeList = timeInDay.getTimeList();
        selectedTimeIndex = -1;
        ((TextView) findViewById(R.id.guahao_remains)).setText(
                getString(R.string.guahao_remains_format, timeInDay.getRemains(), timeInDay.getTotalCount()));
        TextView timeText = (TextView) findViewById(R.id.guahao_time_text);
        if (timeList.isEmpty()) {
            // No times of day: the slot books by its current number, which is shown at once.
            request.guahaoIndex = timeInDay.getCurrentNum();
            timeText.setText("预约序号 " + request.guahaoIndex);
        } else {
            // -1 marks that a time must still be picked; onConfirm then goes by selectedTimeIndex.
            request.guahaoIndex = -1;
            timeText.setText(R.string.guahao_choose_time);
        }
    }

    /**
     * Offers the slot's times of day; GuahaoTimePickListener keeps the pick.
     */
    final void showTimePicker() {
        // Nothing to offer for a number-booked slot or before the times have loaded.
        if (timeList.isEmpty()) {
            return;
        }
        String[] times = new String[timeList.size()];
        for (int i = 0; i < times.length; i++) {
            times[i] = ((GuahaoTimeInDay.GuahaoTime) timeList.get(i)).getTimeStr();
        }
        // With selectedTimeIndex at -1 the dialog opens with no item checked.
        new AlertDialog.Builder(this).setTitle(R.string.guahao_choose_time)
                .setSingleChoiceItems(times, selectedTimeIndex, new GuahaoTimePickListener(this))
                .create().show();
    }

    /**
     * Puts the picked time into the request and goes on to the personal info step.
     */
    final void onConfirm() {
        // With times listed, a pick is required, and its id and text go into the request.
        if (!timeList.isEmpty()) {
            if (selectedTimeIndex < 0) {
                Toast.makeText(this, R.string.guahao_choose_time, Toast.LENGTH_SHORT).show();
                return;
            }
            GuahaoTimeInDay.GuahaoTime time = (GuahaoTimeInDay.GuahaoTime) timeList.get(selectedTimeIndex);
            request.timeId = time.getTimeId();
            request.timeStr = time.getTimeStr();
        } else if (request.guahaoIndex < 0) {
            // the times have not loaded
            return;
        }
        // The whole request goes on under the same "z13" key.
        Router.open(this, "qd://guahao/personal_info/", "z13", request);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // Must match the id passed to showDialog in setupLayout.
            case 324:
                return DialogFactory.createProgressDialog(this, getString(R.string.loading),
                        new GuahaoBaseCancelListener(this));
        }
        return super.onCreateDialog(id);
    }
}
