/*
 * Collects the patient's name, gender and ID number for a booking and submits the order.
 * setupLayout reads the GuahaoRequest from the z13 extra, and initViews fills in the booking
 * summary. initViews then shows either valid cached personal details read-only or the input form.
 * The confirm listener leads to submitRegistration, which validates, saves new form data to
 * PersonalInfoCache and sends SubmitOrderRequest. openOrderDetail replaces this screen with the
 * order detail page; isMale and hasPassword hold form state read at submit time.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.annotation.LoginRequired;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.Data.GuahaoDetail;
import me.garsavio.QDHealth.Data.GuahaoPersonalInfo;
import me.garsavio.QDHealth.Data.GuahaoRequest;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.SubmitOrderRequest;
import me.garsavio.QDHealth.guahaodoctor.PersonalInfoCache;

@Route(url = "qd://guahao/personal_info/")
@LoginRequired(route = "garsavio://account/register/")
public class GuahaoInputPersonalInfoActivity extends CYDoctorNetworkActivity {
    private GuahaoRequest request;
    /**
     * Gender chosen on the form, defaulting to male. It is used when the form name is filled in or
     * when no cached info exists.
     */
    boolean isMale = true;
    /**
     * Passed unchanged into SubmitOrderRequest; it starts as true.
     */
    boolean hasPassword = true;

    final void submitRegistration() {
        EditText name;
        EditText id;
        TextView gender;
        // Starts from cached info. When none exists, the name and ID start as null and gender
        // comes from the isMale field.
        GuahaoPersonalInfo personalInfo = (GuahaoPersonalInfo) PersonalInfoCache.getInstance().getLocalData();
        String idStr = personalInfo != null ? personalInfo.getIdNumber() : null;
        String nameStr = personalInfo != null ? personalInfo.getPatientName() : null;
        String passWord = personalInfo != null ? personalInfo.getPassword() : null;
        boolean male = personalInfo != null ? personalInfo.isMale() : this.isMale;
        
        // An empty cached password falls back to the account's stored password.
        if (TextUtils.isEmpty(passWord)) {
            passWord = AccountManager.getInstance(getApplicationContext()).getPassword();
        }
        
        name = (EditText) findViewById(R.id.input_name);

        id = (EditText) findViewById(R.id.input_id_number);
        gender = (TextView) findViewById(R.id.input_gender);
        
        boolean valid = (personalInfo != null && personalInfo.isValid(getApplicationContext())); // 在表单没有提供必填项的情况下，如果已经存在有效的个人信息，那么直接采用
        
        // Fields are checked in the order name, gender, ID. The first empty one shows a toast and
        // returns before any dialog or request.
        if (!valid) {
            if (TextUtils.isEmpty(name.getText())) {
                Toast.makeText(this, "请输入病人的姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            
            if (TextUtils.isEmpty(gender.getText())) {
                Toast.makeText(this, "请输入病人的性别", Toast.LENGTH_SHORT).show();
                return;
            }
            
            if (TextUtils.isEmpty(id.getText())) {
                Toast.makeText(this, "请输入病人的身份证号码", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // This progress dialog id must match the case in onCreateDialog.
        this.showDialog(36769);
        
        // 到这里，要么表单被正确填写，要么系统已经有了有效数据
        
        if (! TextUtils.isEmpty(name.getText().toString())) {
            // A filled name field makes the form take priority over the cache. A new record is
            // built from the form, with the account name as cellphone, and it replaces the cached
            // record and is saved to file.
            GuahaoPersonalInfo newPersonalInfo = new GuahaoPersonalInfo();
            
            String phoneNumber = AccountManager.getInstance(this).getName();

            newPersonalInfo.setCellphone(phoneNumber);
            
            newPersonalInfo.setIsMale(this.isMale);
            male = this.isMale; // 更新性别，不再使用缓存取的值

            newPersonalInfo.setIdNumber(id.getText().toString());
            idStr = id.getText().toString(); // 更新idStr，不再使用缓存取的值
            newPersonalInfo.setPatientName(name.getText().toString());
            nameStr = name.getText().toString(); // 更新nameStr，不再使用缓存取的值
            
            PersonalInfoCache.getInstance().setLocalData(newPersonalInfo);
            PersonalInfoCache.getInstance().saveToFile();
        }
        
        // The account name is sent as the phone number, together with the password chosen above.
        // PersonalInfoSubmitCallback handles the reply.
        getRequestManager().sendRequest(new SubmitOrderRequest(this.request, nameStr, male, idStr, 
                AccountManager.getInstance(this).getName(), passWord, hasPassword, new PersonalInfoSubmitCallback(this)));
    }

    /**
     * The confirm listener receives the inflated root so it can read the entered password from it.
     */
    final void showPasswordDialog() {
        View root = getLayoutInflater().inflate(R.layout.qd_view_input_guahao_pwd, null);
        PasswordDialogConfirmListener cl = new PasswordDialogConfirmListener(this, root);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setPositiveButton("确定", cl);
        builder.setView(root);

        builder.create().show();
    }

    private void initViews() {
        ((TextView) this.findViewById(R.id.department)).setText(request.department.getDepartmentName());
        ((TextView) this.findViewById(R.id.hospital)).setText(request.department.getHospitalName());
        ((TextView) this.findViewById(R.id.doctor)).setText(request.doctorName);
        ((TextView) this.findViewById(R.id.date)).setText(request.dateStr);

        // A time slot takes priority: a non-empty timeId shows the time, otherwise a non-negative
        // guahaoIndex shows that index. If neither holds, both views keep their layout text.
        if (!TextUtils.isEmpty(request.timeId)) {
            ((TextView) this.findViewById(R.id.time_label)).setText("预约时间");
            ((TextView) this.findViewById(R.id.time_view)).setText(request.timeStr);
        } else if (request.guahaoIndex >= 0) {
            ((TextView) this.findViewById(R.id.time_label)).setText("预约序号");
            ((TextView) this.findViewById(R.id.time_view)).setText("" + request.guahaoIndex);
        }

        // Each of the two choice views gets a listener holding both views, with the clicked view
        // first.
        View vChuZhen = this.findViewById(R.id.chuzhen);
        View vFuZhen = this.findViewById(R.id.fuzhen);

        vFuZhen.setOnClickListener(new PersonalInfoSwitchOffListener(this, vFuZhen, vChuZhen));

        vChuZhen.setOnClickListener(new PersonalInfoSwitchOnListener(this, vChuZhen, vFuZhen));

        TextView g = (TextView) this.findViewById(R.id.input_gender);

        g.setOnClickListener(new GenderPickerClickListener(this, g));

        this.findViewById(R.id.confirm).setOnClickListener(new PersonalInfoClickListener(this));
        
        // 如果本地存在挂号信息，那么可以填充，不用用户再次输入
        
        GuahaoPersonalInfo personalInfo = (GuahaoPersonalInfo) PersonalInfoCache.getInstance().getLocalData();

        // Valid cached info is shown in read-only cells and the input area is hidden. Otherwise
        // the cells are hidden and the form is shown, which is the case submitRegistration
        // validates.
        if (personalInfo != null && personalInfo.isValid(this)) {
            ((TextView) this.findViewById(R.id.name)).setText(personalInfo.getPatientName());
            ((TextView) this.findViewById(R.id.gender)).setText(personalInfo.isMale() ? "男" : "女");
            ((TextView) this.findViewById(R.id.id_number)).setText(personalInfo.getIdNumber());

            this.findViewById(R.id.input_area).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.name_cell).setVisibility(View.GONE);
            this.findViewById(R.id.gender_cell).setVisibility(View.GONE);
            this.findViewById(R.id.id_cell).setVisibility(View.GONE);

            this.findViewById(R.id.input_area).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);

        setContentView(R.layout.qd_activity_guahao_input_personal_info);

        // The request must be read before initViews, which uses its fields straight away.
        this.request = (GuahaoRequest) getIntent().getSerializableExtra("z13");
        initViews();

        getTitleBar().setTitle("填写实名信息");
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 36769:
                return DialogFactory.createProgressDialog(this, getString(R.string.submitting), null);
        }

        return super.onCreateDialog(id);
    }

    /**
     * Finishes first, then marks the detail with status 1 and passes h6 as true. The detail screen
     * therefore shows this data without fetching it again, in its cancellable state.
     */
    final void openOrderDetail(GuahaoDetail detail) {
        finish();
        detail.setStatus("1");
        Router.openUrl(this, "qd://guahao/order/detail/", new Object[]{"z13", detail, "h6", true});
    }
}
