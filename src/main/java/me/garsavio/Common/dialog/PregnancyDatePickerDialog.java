/*
 * Builds a bottom-anchored date dialog with two tabs that share one DatePicker: mode 0 (left tab)
 * edits the last-period date and mode 1 (right tab) edits the due date. The constructor parses
 * both starting "year-month-day" strings and falls back to today for either one. The tab, picker
 * and button listeners then read and write this object's package-private fields directly.
 * updatePicker re-initialises the picker with the active mode's values and attaches the listener
 * that writes those values back.
 */
package me.garsavio.Common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import me.garsavio.Common.Activities.MediaCenter.SubscriptionSubmitter;
import me.garsavio.Common.util.StringUtil;
import me.garsavio.R;

public class PregnancyDatePickerDialog
{
    private Context context;
    /**
     * Writes into the last-period fields and is attached in mode 0.
     */
    private DatePicker.OnDateChangedListener dueDateListener;
    Dialog dialog;
    int currentDay;
    int currentMonth;
    int currentYear;
    int dueDay;
    String dueDateText;
    int dueMonth;
    int dueYear;
    int lastPeriodDay;
    String lastPeriodText;
    int lastPeriodMonth;
    int lastPeriodYear;
    SubscriptionSubmitter listener;
    /**
     * 0 selects the last-period date and 1 the due date.
     */
    int mode;
    /**
     * Writes into the due fields and is attached in mode 1.
     */
    private DatePicker.OnDateChangedListener lastPeriodDateListener;
    private TextView leftButton;
    private TextView rightButton;
    DatePicker datePicker;

    public PregnancyDatePickerDialog(Context context, SubscriptionSubmitter listener, String lastPeriod, String dueDate)
    {
        super();
        // Stays 1 unless only the last-period string parses; when both strings parse, the later
        // due-date assignment wins.
        this.mode = 1;
        this.dueDateListener = new DueDateChangeListener(this);
        this.lastPeriodDateListener = new LastPeriodChangeListener(this);
        this.context = context;
        this.listener = listener;
        this.lastPeriodText = lastPeriod;
        Calendar calendar = Calendar.getInstance();
        this.currentYear = calendar.get(1);
        // Calendar.MONTH is zero-based, so one is added to match the one-based fields.
        this.currentMonth = (1 + calendar.get(2));
        this.currentDay = calendar.get(5);
        boolean useTodayForLastPeriod;
        try
        {
            if (!StringUtil.isEmpty(lastPeriod))
            {
                String[] parts = lastPeriod.split("-");
                this.lastPeriodYear = Integer.parseInt(parts[0]);
                this.lastPeriodMonth = Integer.parseInt(parts[1]);
                this.lastPeriodDay = Integer.parseInt(parts[2]);
                this.mode = 0;
                useTodayForLastPeriod = false;
            }
            else
            {
                useTodayForLastPeriod = true;
            }
        }
        catch (Exception e)
        {
            // Fewer than three parts or a non-numeric part ends up here; mode keeps its earlier
            // value, because it changes only after all three parts parse.
            useTodayForLastPeriod = true;
        }
        // Today replaces all three fields, including any parsed before the failure.
        if (useTodayForLastPeriod)
        {
            this.lastPeriodYear = this.currentYear;
            this.lastPeriodMonth = this.currentMonth;
            this.lastPeriodDay = this.currentDay;
        }
        boolean useTodayForDueDate;
        try
        {
            if (!StringUtil.isEmpty(dueDate))
            {
                String[] parts = dueDate.split("-");
                this.dueYear = Integer.parseInt(parts[0]);
                this.dueMonth = Integer.parseInt(parts[1]);
                this.dueDay = Integer.parseInt(parts[2]);
                this.mode = 1;
                useTodayForDueDate = false;
            }
            else
            {
                useTodayForDueDate = true;
            }
        }
        catch (Exception e)
        {
            useTodayForDueDate = true;
        }
        if (useTodayForDueDate)
        {
            this.dueYear = this.currentYear;
            this.dueMonth = this.currentMonth;
            this.dueDay = this.currentDay;
        }
    }

    /**
     * buildDialog must run first, because the buttons are looked up in the dialog it creates.
     */
    private void bindButtons()
    {
        ConfirmClickListener confirmListener = new ConfirmClickListener(this);
        this.dialog.findViewById(R.id.commit).setOnClickListener(confirmListener);
        this.dialog.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
        TabClickListener tabListener = new TabClickListener(this);
        this.dialog.findViewById(R.id.left_btn).setOnClickListener(tabListener);
        this.dialog.findViewById(R.id.right_btn).setOnClickListener(tabListener);
    }

    private void buildDialog()
    {
        this.dialog = new Dialog(this.context, R.style.SelectScreenDialog);
        this.dialog.setContentView(R.layout.pregnancy_date_picker_dialog_view);
        // Full width and content height, anchored at bottom centre (81 is bottom plus horizontal
        // centre).
        this.dialog.getWindow().setLayout(-1, -2);
        this.dialog.getWindow().setGravity(81);
        this.datePicker = (DatePicker)this.dialog.findViewById(R.id.datePicker);
        this.leftButton = (TextView)this.dialog.findViewById(R.id.left_btn);
        this.rightButton = (TextView)this.dialog.findViewById(R.id.right_btn);
        // The picker and tabs follow the mode chosen in the constructor, so the dialog opens on
        // the tab that matches the parsed input.
        this.updatePicker();
        this.updateTabs();
        this.dialog.getWindow().setWindowAnimations(R.style.dialogWindowBottomAnim);
    }

    final void showInvalidDateToast()
    {
        Toast.makeText(this.context, "日期格式不正确,请您重新选择宝宝出生日期", Toast.LENGTH_SHORT).show();
    }

    /**
     * init both moves the picker and replaces its change listener. Switching tabs therefore shows
     * the new mode's stored date and stops edits from reaching the previous mode's fields. The
     * stored month is turned back into the zero-based value the picker uses.
     */
    final void updatePicker()
    {
        if (this.mode == 0)
        {
            this.datePicker.init(this.lastPeriodYear, -1 + this.lastPeriodMonth, this.lastPeriodDay, this.dueDateListener);
        }
        else if (this.mode == 1)
        {
            this.datePicker.init(this.dueYear, -1 + this.dueMonth, this.dueDay, this.lastPeriodDateListener);
        }
    }

    /**
     * The left tab is highlighted in mode 0, and any other mode highlights the right tab.
     */
    final void updateTabs()
    {
        if (this.mode == 0)
        {
            this.leftButton.setBackgroundResource(R.drawable.date_picker_left_btn_selected);
            this.leftButton.setTextColor(this.context.getResources().getColor(R.color.text_white));
            this.rightButton.setBackgroundResource(R.drawable.date_picker_right_btn_normal);
            this.rightButton.setTextColor(this.context.getResources().getColor(R.color.text_gray));
        }
        else
        {
            this.leftButton.setBackgroundResource(R.drawable.date_picker_left_btn_normal);
            this.leftButton.setTextColor(this.context.getResources().getColor(R.color.text_gray));
            this.rightButton.setBackgroundResource(R.drawable.date_picker_right_btn_selected);
            this.rightButton.setTextColor(this.context.getResources().getColor(R.color.text_white));
        }
    }

    /**
     * Each call builds a new dialog and replaces the dialog, picker and button fields that the
     * listeners use.
     */
    public Dialog getDialog()
    {
        this.buildDialog();
        this.bindButtons();
        return this.dialog;
    }
}
