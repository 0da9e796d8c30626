/*
 * Collects a patient's nickname, gender and birthday and saves them through PatientProfileCache2.
 * The form can be prefilled from a PatientProfileInfo passed under the "z13" extra. setupLayout
 * builds and injects the views, wires the title bar and calls loadProfile; gender taps and the
 * date picker then update the shared fields male and birthYear/birthMonth/birthDay.
 * validateAndSaveProfile checks the nickname and date and asks for confirmation when the birthday
 * equals today. Otherwise it calls submitProfile, which shows a progress dialog and either updates
 * the existing patient or creates a new one.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.cache.PatientProfileCache2;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.Utils.ClickBinder;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.ColorResources;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://patient/edit/")
public class PatientProfileEditActivity361 extends CYDoctorNetworkActivity
{
	/**
	 * Id shared by showDialog in submitProfile and onCreateDialog, which turns it into a loading
	 * dialog.
	 */
	private final int DIALOG_PROGRESS = 1;

	@InjectView(name = "nickname")
	private EditText mNickNameEditText;
	@InjectView(name = "male_area")
	private LinearLayout mMaleLayout;
	@InjectView(name = "female_area")
	private LinearLayout mFemaleLayout;
	@InjectView(name = "male_text")
	private TextView mMaleText;
	@InjectView(name = "female_text")
	private TextView mFemaleText;
	@InjectView(name = "birthday")
	TextView mBirthText;
	@InjectView(name = "datePicker")
	DatePicker mDatePicker;

	/**
	 * Birth date with a 1-based month. A year of 0 means no date has been chosen yet, and
	 * validateAndSaveProfile rejects it.
	 */
	int birthYear;
	int birthMonth;
	int birthDay;
	private boolean male;
	/**
	 * Relation code sent with each save; it is never reassigned in this class, so it is always 1.
	 */
	private int relation = 1;
	/**
	 * True only after loadProfile found a profile extra; it decides whether the picker opens on
	 * today or on the loaded date.
	 */
	private boolean isEditing = false;
	/**
	 * Copy of the loaded date used to seed the picker; showDateWheelView clamps these copies, not
	 * the birth fields.
	 */
	private int originalYear;
	private int originalMonth;
	private int originalDay;
	/**
	 * Stays -1 for a new patient. Only a positive id makes submitProfile update rather than
	 * create.
	 */
	private int patientId = -1;

	/**
	 * Sets male and swaps selection and text colours so the chosen side shows white text and the
	 * other shows black.
	 */
	private void updateGenderView(boolean isMale) {
		if (isMale) {
			male = true;
			mMaleLayout.setSelected(true);
			mFemaleLayout.setSelected(false);
			mMaleText.setTextColor(getResources().getColor(
					ColorResources.text_white));
			mFemaleText
					.setTextColor(getResources().getColor(ColorResources.text_black));
		} else {
			male = false;
			mMaleLayout.setSelected(false);
			mFemaleLayout.setSelected(true);
			mMaleText.setTextColor(getResources().getColor(ColorResources.text_black));
			mFemaleText.setTextColor(getResources().getColor(
					ColorResources.text_white));
		}
	}

	final void validateAndSaveProfile()
    {
		// Trimming makes a blank or space-only nickname fail this check.
		String nickName = mNickNameEditText.getText().toString().trim();
		if (nickName.length()==0)
        {
			Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
		}
        else if (birthYear==0)
        {
			Toast.makeText(this, "请选择出生日期", Toast.LENGTH_SHORT).show();
		}
        else
        {
            // Today's date with a 1-based month, in the same form as the birth fields, so the
            // three values compare directly.
            Calendar date = Calendar.getInstance();
            final int currYear = date.get(Calendar.YEAR);
            final int currMonth = date.get(Calendar.MONTH) + 1;
            final int currDay = date.get(Calendar.DATE);

            // A birthday equal to today needs a yes/no prompt. For a new profile, opening the
            // picker sets the birth fields to today, so saving without moving the wheel lands
            // here. The dialog buttons use listeners that receive this activity.
            if (this.birthYear == currYear && this.birthMonth == currMonth && this.birthDay == currDay)
            {
                //Current date!
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("您确定要保存当天做为生日？").setPositiveButton("确定",
                                                                             new DialogConfirmClickListener(
                                                                                     this)).setNegativeButton("取消",
                                                                                                            new DialogCancelClickListener(
                                                                                     this)).show();
            }
            else
            {
                this.submitProfile();
            }
		}
	}

	/**
	 * Does no checking of its own and relies on validateAndSaveProfile having found a non-empty
	 * nickname and a non-zero year. It takes no arguments, so it reads the nickname from the field
	 * again.
	 */
	final void submitProfile()
    {
		// No zero-padding: year 2001, month 7, day 9 is sent as 2001-7-9.
		String birthday = birthYear + "-" + birthMonth + "-" + birthDay;
		String gender = "男";
		if(!this.male) gender = "女";

		// The progress dialog goes up before the request starts; the callback is built with this
		// activity.
		showDialog(DIALOG_PROGRESS);

		ProfileSaveResultCallback callback = new ProfileSaveResultCallback(this);

        String nickName = mNickNameEditText.getText().toString().trim();

        PatientProfileCache2 manager = PatientProfileCache2.getInstance();
        // Positive ids go to savePatientRemote; -1 or 0 creates a new patient.
        if (this.patientId > 0)
        {
            manager.savePatientRemote(getApplicationContext(), this.patientId, nickName, birthday, gender, this.relation, callback);
        }
        else
        {
            manager.createPatient(getApplicationContext(), nickName, birthday, gender, this.relation, callback);
        }
	}

    protected void loadProfile(Intent intent)
	{
        Bundle data = intent.getExtras();
        // When the extras are missing or lack z13, the form keeps its setupLayout defaults and
        // editing stays false.
        if (data!=null && data.containsKey("z13"))
        {
            PatientProfileInfo profile = (PatientProfileInfo)data.getSerializable("z13");

            this.isEditing = true;

            this.patientId = profile.getPatientId();

            mNickNameEditText.setText(profile.getPatientName());

            String birthday = profile.getBirthday();
            // Expects a hyphen-separated year-month-day. A short array or a non-numeric part
            // throws inside the try, so only the fields assigned before the failure change, and
            // birthYear can remain 0.
            String[] timeSplit = birthday.split("-");
            try
            {
                String year = timeSplit[0];
                String month = timeSplit[1];
                String day = timeSplit[2];
                mBirthText.setText(year +"年"+ month +"月"+day+"日");

                this.originalYear = this.birthYear = Integer.parseInt(year);
                this.originalMonth =  this.birthMonth = Integer.parseInt(month);
                this.originalDay = this.birthDay = Integer.parseInt(day);
            }
            catch (Exception e)
            {
            }

            String gender = profile.getGender();
            // Anything but the male character, including an empty string, is shown as female.
            if (gender.equals("男"))
            {
                mMaleLayout.setSelected(true);
                mFemaleLayout.setSelected(false);
                this.male = true;
                mMaleText.setTextColor(getResources().getColor(ColorResources.text_white));
                mFemaleText.setTextColor(getResources().getColor(ColorResources.text_black));
            }
            else
            {
                mMaleLayout.setSelected(false);
                mFemaleLayout.setSelected(true);
                this.male = false;

                mMaleText.setTextColor(getResources().getColor(ColorResources.text_black));
                mFemaleText.setTextColor(getResources().getColor(ColorResources.text_white));
            }
        }
    }





	@Override
	protected void setupLayout(Bundle savedInstanceState) {
		super.setupLayout(savedInstanceState);

		// Views must exist before injection, and injection must run before loadProfile writes to
		// them.
		setContentView(LayoutRes.input_patient_profile_info_view);

		ViewInjector.injectViews(this, this);
		ClickBinder.bindClicks(this, this);

		getTitleBar().setTitle("输入信息");
		getTitleBar().setRightButtonVisibility(0);
		getTitleBar().setRightButton("保存", new BirthDateConfirmClickListener(this));
		getTitleBar().setLeftButtonVisibility(0);
		getTitleBar().setLeftButton("取消", new FinishClickListener(this));

		// New profiles start as male; only the male side is styled here, and loadProfile restyles
		// both sides when a profile is present.
		mMaleLayout.setSelected(true);
		this.male = true;

		mMaleText.setTextColor(getResources().getColor(ColorResources.text_white));

		Intent intent = getIntent();
		loadProfile(intent);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		if (id == this.DIALOG_PROGRESS)
        {
			return DialogFactory.createProgressDialog(this, getString(StringResources.loading), null);
		} else {
			return super.onCreateDialog(id);
		}
	}

	@ClickBinding(names = "female_area")
	protected void setFemale(View v) {
		updateGenderView(false);
	}

	@ClickBinding(names = "male_area")
	protected void setMale(View v) {
		updateGenderView(true);
	}

	@ClickBinding(names = "birthday_area")
	protected void showDateWheelView(View v) {
		// Shows the wheel and closes the keyboard that the nickname field may have opened.
		mDatePicker.setVisibility(View.VISIBLE);
		InputMethodManager inputMgr = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputMgr.hideSoftInputFromWindow(mNickNameEditText.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		// A new profile starts the wheel at today and stores that date in the birth fields and the
		// label right away. The +1 converts Calendar's 0-based month, and the -1 converts back for
		// DatePicker.init.
		if (!isEditing) {
			Calendar date = Calendar.getInstance();
			birthYear = date.get(Calendar.YEAR);
			birthMonth = date.get(Calendar.MONTH) + 1;
			birthDay = date.get(Calendar.DATE);
			mBirthText.setText(String.format("%d年%d月%d日", birthYear, birthMonth,
					birthDay));
			mDatePicker.init(birthYear, birthMonth - 1, birthDay,
					new BirthDateChangedListener2(this));
		} else {
			// Only month and the lower day bound are clamped before init; the year passes as
			// loaded. A month of 13 becomes 12 and is passed to the picker as 11.
			if (originalMonth < 1) {
				originalMonth = 1;
			} else if (originalMonth > 12) {
				originalMonth = 12;
			}
			if (originalDay < 1) {
				originalDay = 1;
			}
			mDatePicker.init(originalYear, originalMonth - 1, originalDay,
					new BirthDatePickerListener(this));
		}
	}

}
