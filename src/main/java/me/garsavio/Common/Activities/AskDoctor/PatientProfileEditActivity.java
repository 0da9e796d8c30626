/*
 * Lets the user fill in or edit a patient's nickname, gender and birthday, then sends the result
 * to PatientProfileCache2. setupLayout inflates and injects the views, wires the title-bar buttons
 * and then calls loadProfile. When a serialized PatientProfileInfo is passed under the "z13"
 * extra, loadProfile fills the form from it and switches the screen into editing mode. Gender taps
 * and the birthday picker update the shared fields male and birthYear/birthMonth/birthDay.
 * saveProfile checks those fields, shows a progress dialog and either updates an existing patient
 * or creates a new one.
 */
package me.garsavio.Common.Activities.AskDoctor;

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
public class PatientProfileEditActivity extends CYDoctorNetworkActivity
{
	/**
	 * Dialog id that saveProfile passes to showDialog and that onCreateDialog matches to build the
	 * loading dialog.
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
	 * Chosen birth date with a 1-based month. birthYear stays 0 until loadProfile parses a year or
	 * the picker is opened, and saveProfile treats 0 as no date chosen.
	 */
	int birthYear;
	int birthMonth;
	int birthDay;
	private boolean male;
	/**
	 * Relation code sent with every save; nothing in this class changes it from 1.
	 */
	private int relation = 1;
	/**
	 * Set only by loadProfile when a profile extra is present; it makes the picker start from the
	 * loaded date instead of today.
	 */
	private boolean isEditing = false;
	/**
	 * Loaded birth date, kept apart from the birth fields so showDateWheelView can seed the picker
	 * from it; the clamping there changes only these copies.
	 */
	private int originalYear;
	private int originalMonth;
	private int originalDay;
	/**
	 * -1 marks a new patient. Updates happen only when this value is positive, so 0 also leads to
	 * createPatient.
	 */
	private int patientId = -1;

	/**
	 * Keeps male and both highlight states in step: the selected side gets white text and the
	 * other side gets black.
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

	final void saveProfile()
    {
		// Trimmed, so a nickname made only of spaces counts as empty and triggers the prompt to
		// enter a nickname.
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
			// Month and day are not zero-padded. A loaded 1990-05-03 is parsed to 1990, 5, 3 and
			// sent back as 1990-5-3.
			String birthday = birthYear + "-" + birthMonth + "-" + birthDay;
			// Gender is sent as the Chinese character for male or female, the same values
			// loadProfile compares against.
			String gender = "男";
			if(!this.male) gender = "女";

			showDialog(DIALOG_PROGRESS);

			PatientProfileSaveCallback callback = new PatientProfileSaveCallback(this);

            PatientProfileCache2 manager = PatientProfileCache2.getInstance();
            if (this.patientId > 0)
            {
                manager.savePatientRemote(getApplicationContext(), this.patientId, nickName, birthday, gender, this.relation, callback);
            }
            else
            {
                manager.createPatient(getApplicationContext(), nickName, birthday, gender, this.relation, callback);
            }
		}
	}

    protected void loadProfile(Intent intent)
	{
        Bundle data = intent.getExtras();
        // Without extras or the z13 key, the form keeps the defaults from setupLayout and the
        // screen stays in create mode.
        if (data!=null && data.containsKey("z13"))
        {
            PatientProfileInfo profile = (PatientProfileInfo)data.getSerializable("z13");

            this.isEditing = true;

            this.patientId = profile.getPatientId();

            mNickNameEditText.setText(profile.getPatientName());

            String birthday = profile.getBirthday();
            // Expects year-month-day joined by hyphens. If there are fewer than three parts or a
            // part is not a number, the exception is swallowed: fields assigned before the failure
            // keep their new values, the rest keep their old ones, and birthYear can stay 0.
            String[] timeSplit = birthday.split("-");
            try
            {
                String year = timeSplit[0];
                String month = timeSplit[1];
                String day = timeSplit[2];
                // The label shows the parts as written, so leading zeros stay in the text even
                // though the integers drop them.
                mBirthText.setText(year +"年"+ month +"月"+day+"日");

                this.originalYear = this.birthYear = Integer.parseInt(year);
                this.originalMonth =  this.birthMonth = Integer.parseInt(month);
                this.originalDay = this.birthDay = Integer.parseInt(day);
            }
            catch (Exception e)
            {
            }

            String gender = profile.getGender();
            // Any gender value other than the male character, including an empty one, selects
            // female.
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

		// The layout must be set before ViewInjector runs, and injection must finish before
		// loadProfile touches the view fields.
		setContentView(LayoutRes.input_patient_profile_info_view);

		ViewInjector.injectViews(this, this);
		ClickBinder.bindClicks(this, this);

		getTitleBar().setTitle("输入信息");
		// 0 is the value of View.VISIBLE.
		getTitleBar().setRightButtonVisibility(0);
		getTitleBar().setRightButton("保存", new DatePickerDoneClickListener(this));
		getTitleBar().setLeftButtonVisibility(0);
		getTitleBar().setLeftButton("取消", new CancelClickListener(this));

		// Defaults to male for a new profile. Only the male side is styled here; loadProfile
		// restyles both sides when a profile was passed.
		mMaleLayout.setSelected(true);
		this.male = true;

		mMaleText.setTextColor(getResources().getColor(ColorResources.text_white));

		Intent intent = getIntent();
		loadProfile(intent);
	}

	@Override
	public Dialog onCreateDialog(int id)
	{
		if (id == this.DIALOG_PROGRESS)
        {
			return DialogFactory.createProgressDialog(this, getString(StringResources.loading), null);
		} else {
			return super.onCreateDialog(id);
		}
	}

	@ClickBinding(names = "female_area")
	public void setFemale(View v) {
		updateGenderView(false);
	}

	@ClickBinding(names = "male_area")
	public void setMale(View v) {
		updateGenderView(true);
	}

	@ClickBinding(names = "birthday_area")
	public void showDateWheelView(View v) {
		// Shows the picker and hides the soft keyboard opened by the nickname field.
		mDatePicker.setVisibility(View.VISIBLE);
		InputMethodManager inputMgr = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputMgr.hideSoftInputFromWindow(mNickNameEditText.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		// For a new profile the picker starts at today, and that date is written to the birth
		// fields and the label at once, so opening the picker already counts as choosing a date.
		// Calendar.MONTH is 0-based, hence the +1; DatePicker.init also takes 0-based months,
		// hence the -1.
		if (!isEditing) {
			Calendar date = Calendar.getInstance();
			birthYear = date.get(Calendar.YEAR);
			birthMonth = date.get(Calendar.MONTH) + 1;
			birthDay = date.get(Calendar.DATE);
			mBirthText.setText(String.format("%d年%d月%d日", birthYear, birthMonth,
					birthDay));
			mDatePicker.init(birthYear, birthMonth - 1, birthDay,
					new BirthDateChangedListener(this));
		} else {
			// Clamps the month to 1..12 and the day to at least 1; the year and the upper day
			// limit pass unchecked. For example, a failed parse leaves month 0, which becomes 1
			// and reaches the picker as index 0.
			if (originalMonth < 1) {
				originalMonth = 1;
			} else if (originalMonth > 12) {
				originalMonth = 12;
			}
			if (originalDay < 1) {
				originalDay = 1;
			}
			mDatePicker.init(originalYear, originalMonth - 1, originalDay,
					new BirthDateChangedCallback(this));
		}
	}

}
