/*
 * Builds a bottom-anchored date dialog for a birth date, starting from a "year-month-day" string
 * or from today. The picker and the confirm and cancel listeners work directly on this object's
 * package-private fields. Months are one-based here and converted only when passed to the picker.
 */
package me.garsavio.Common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

import me.garsavio.Common.Activities.MediaCenter.SubscriptionSubmitter;
import me.garsavio.Common.util.StringUtil;
import me.garsavio.R;

public class BirthDatePickerDialog
{
    private Context context;
    SubscriptionSubmitter listener;
    /**
     * Holds the initial string and, after a confirm that passes the checks, the newly formatted
     * date.
     */
    String date;
    int day;
    int month;
    int year;
    int currentDay;
    int currentMonth;
    int currentYear;
    DatePicker datePicker;
    Dialog dialog;

    public BirthDatePickerDialog(Context context, SubscriptionSubmitter listener, String date)
    {
        super();
        this.context = context;
        this.listener = listener;
        this.date = date;
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are year, zero-based month and day of month; one is added to
        // the month to match the other fields.
        this.currentYear = calendar.get(1);
        this.currentMonth = (1 + calendar.get(2));
        this.currentDay = calendar.get(5);
        boolean useToday;
        try
        {
            if (!StringUtil.isEmpty(date))
            {
                String[] parts = date.split("-");
                this.year = Integer.parseInt(parts[0]);
                this.month = Integer.parseInt(parts[1]);
                this.day = Integer.parseInt(parts[2]);
                useToday = false;
            }
            else
            {
                useToday = true;
            }
        }
        catch (Exception e)
        {
            // A string with fewer than three parts or a non-numeric part ends up here, and today
            // then replaces all three fields, including any already parsed.
            useToday = true;
        }
        if (useToday)
        {
            this.year = this.currentYear;
            this.month = this.currentMonth;
            this.day = this.currentDay;
        }
    }

    private void buildDialog()
    {
        this.dialog = new Dialog(this.context, R.style.SelectScreenDialog);
        this.dialog.setContentView(R.layout.birth_date_picker_dialog_view);
        // Full width and content height, anchored at bottom centre (gravity 81 is bottom plus
        // horizontal centre).
        this.dialog.getWindow().setLayout(-1, -2);
        this.dialog.getWindow().setGravity(81);
        this.datePicker = (DatePicker)this.dialog.findViewById(R.id.datePicker);
        this.datePicker.init(this.year, -1 + this.month, this.day, new BirthDateChangeListener(this));
        this.dialog.findViewById(R.id.commit).setOnClickListener(new BirthConfirmClickListener(this));
        this.dialog.findViewById(R.id.cancel).setOnClickListener(new BirthCancelClickListener(this));
        this.dialog.getWindow().setWindowAnimations(R.style.dialogWindowBottomAnim);
    }

    final void showInvalidDateToast()
    {
        Toast.makeText(this.context, "日期格式不正确,请您重新选择宝宝出生日期", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each call builds a new Dialog and picker and stores them in the fields the listeners read,
     * so clicks act on the most recently built dialog.
     */
    public Dialog getDialog()
    {
        this.buildDialog();
        return this.dialog;
    }
}
