/*
 * Pays for a phone consultation through Alipay WAP only. setupLayout reads the booking time,
 * doctor, price and unit from the intent, along with an optional order title, problem id and
 * phone, and then fills in the order details. Pressing a pay option runs checkAgreement, which
 * validates the phone field and then lets the WAP payment start, creates the order first, or
 * verifies a changed phone number. The last two send a request and return false. A successful
 * payment finishes the page and opens the user's problem page for problemId.
 */
package me.garsavio.Common.Activities.Payment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.ClinicOrderPaidRequest;
import me.garsavio.Common.api.ClinicOrderRequest;
import me.garsavio.Common.api.CreateOrderRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.annotation.LoginRequired;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@LoginRequired(route = "garsavio://account/register/")
@Route(url = "garsavio://pay/phone_problem/")
public class DoctorPhoneAskPayActivity extends AliPayActivity {
    private static final int DIALOG_SUBMIT = 104;

    private String date;
    private String time;

    // The id of the problem.
    String problemId;
    private String doctorId;
    private String doctorTitle;

    private int price;
    // Phone-number
    String phoneNumber;
    private String priceUnit;
    int selectedAmount;

    /**
     * Accepts only strings of at least 6 ASCII digits: 138000 passes, while 13800a and 12345 fail.
     * Each failure shows the invalid_phone toast before returning false.
     */
    private boolean isValidPhone(String phoneNum) {
        if (phoneNum.length() >= 6) {
            for (int i = 0; i < phoneNum.length(); i++) {
                if (phoneNum.charAt(i) < '0' || phoneNum.charAt(i) > '9') {
                    Toast.makeText(this, StringResources.invalid_phone, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } else {
            Toast.makeText(this, StringResources.invalid_phone, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showOrderDetails() {
        // Show time.
        ((TextView)findViewById(ViewIds.time)).setText(date + " " + time);
        // Show doctor name.
        ((TextView)findViewById(ViewIds.doctor)).setText(doctorTitle + "医生");
        // Show price.
        ((TextView)findViewById(ViewIds.price)).setText(String.format("%d元/%s分钟",price,priceUnit));
        // Show phone number.
        EditText phoneET = (EditText) findViewById(ViewIds.phone);
        // A phone from the intent wins. Otherwise the account name fills the field when
        // getAccountType() is 0; in any other case the field keeps what the layout gave it.
        if(!TextUtils.isEmpty(phoneNumber)){
            phoneET.setText(phoneNumber);
        }else if(AccountManager.getInstance(this).getAccountType()==0){
            phoneET.setText(AccountManager.getInstance(this).getName());
        }
    }

    private void submitOrder() {
        showDialog(DIALOG_SUBMIT);
        // The phone is read from the field at send time, so the order carries whatever the user
        // typed rather than phoneNumber.
        String phone = ((EditText)findViewById(ViewIds.phone)).getText().toString();
        getRequestManager().sendRequest(new CreateOrderRequest(doctorId, date, time, phone, new DoctorPhoneAskPayCallback(this)));
    }

    private void verifyPhone() {
        showDialog(DIALOG_SUBMIT);
        String phone = ((EditText)findViewById(ViewIds.phone)).getText().toString();
        // The typed phone goes both to the request and to DoctorPhoneOrderCallback.
        getRequestManager().sendRequest(new ClinicOrderRequest(phone, getOrderTitle(), new DoctorPhoneOrderCallback(this, phone)));
    }

    @Override
    protected void startWapPay(int selectedAmount) {
        // The chosen amount is stored before the base class opens the pay route.
        this.selectedAmount = selectedAmount;
        super.startWapPay(selectedAmount);
    }


    @Override
    public void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        setContentView(LayoutRes.activity_phone_ask_pay);
        // Set title
        getTitleBar().setTitle(getString(StringResources.pay_order));
        // Extract arguments.
        Bundle data = getIntent().getExtras();
        price = data.getInt("g9");
        // The price is stored as the order type, which startWapPay sends as the first extra of the
        // WAP route.
        setOrderType(price);
        date = data.getString("h12");
        time = data.getString("h13");
        doctorId = data.getString("f4");
        doctorTitle = data.getString("f5");
        priceUnit=data.getString("h15");
        if (data.containsKey("h14")) {
            // If the order title is still empty, checkAgreement creates the order before any
            // payment can start.
            setOrderTitle(data.getString("h14"));
        }
        if (data.containsKey("f1")) {
            problemId = data.getString("f1");
        }

        if (data.containsKey("g12")){
            phoneNumber = data.getString("g12");
        }

        showOrderDetails();
        // This becomes the default Alipay order subject through getOrderSubject.
        setDoctorName(doctorTitle+"医生电话咨询");
    }

    @Override
    protected ApiRequest reportVendor() {
        return new ClinicOrderPaidRequest(getOrderTitle(), createPayCallback());
    }

    @Override
    protected void onPayResult(boolean success) {
        if (success) {
            // Finishing first takes this pay page off the back stack before the problem page
            // opens; a failed payment does nothing here.
            finish();
            Router.open(this, "garsavio://problem/mine/", new Object[]{"f1", problemId});
        }
    }

    @Override
    protected boolean checkAgreement() {
        // true comes back only when an order title exists and the preset phone is absent or equals
        // the field. With no title, submitOrder is sent and the final line returns false. A
        // changed phone triggers verifyPhone and returns false.
        if (super.checkAgreement()) {
            String phoneNum = ((EditText)findViewById(ViewIds.phone)).getText().toString();
            if (!isValidPhone(phoneNum)) {
                Toast.makeText(this, StringResources.invalid_phone, Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(getOrderTitle())) {
                // Create an order with phone provided.
                submitOrder();
            } else if (TextUtils.isEmpty(phoneNumber) || phoneNumber.equals(phoneNum)) {
                return true;
            } else {
                // Validate phone-number.
                verifyPhone();
                return false;
            }
        }
        return false;
    }

    @Override
    protected Dialog onCreateDialog(int dialogId) {
        switch (dialogId) {
            case DIALOG_SUBMIT:
                return DialogFactory.createProgressDialog(this, getString(StringResources.generating_order),
                        new DoctorPhoneAskPayCancelListener(this));
        }
        return super.onCreateDialog(dialogId);
    }


}
