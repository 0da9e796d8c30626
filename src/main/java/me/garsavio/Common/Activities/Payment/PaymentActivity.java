package me.garsavio.Common.Activities.Payment;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.Activities.Clinic.ClinicTermsActivity;
import me.garsavio.Common.cache.DailyRequestCache;
import me.garsavio.Common.util.ViewClickBinder;
import me.garsavio.R;

/**
 * Base class for payment pages: it keeps order title, doctor name and order type, and wires up the
 * shared agreement and contact-number views.
 */
public abstract class PaymentActivity extends CYDoctorNetworkActivity {
    boolean agreed;
    private String doctorName;
    private String orderTitle;
    private int orderType;

    protected abstract void onPayResult(boolean z);

    /**
     * Agreement starts as accepted, so checkAgreement passes unless the checkbox listener clears
     * it.
     */
    public PaymentActivity() {
        this.agreed = true;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    protected void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    protected void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    protected boolean checkAgreement() {
        if (this.agreed) {
            return true;
        }
        Toast.makeText(this, R.string.check_agree, 0).show();
        return false;
    }

    protected String getOrderTitle() {
        return this.orderTitle;
    }

    protected String getDoctorName() {
        return this.doctorName;
    }

    protected int getOrderType() {
        return this.orderType;
    }

    /**
     * The order number under the names the order callbacks use: the pages keep it as the order
     * title (see BalancePayCallback), which the WAP page and the paid checks read.
     */
    public void setOrderNo(String orderNo) {
        setOrderTitle(orderNo);
    }

    protected void setOrderId(String orderId) {
        setOrderTitle(orderId);
    }

    protected String getOrderId() {
        return getOrderTitle();
    }

    /**
     * The amount still to pay: kept as the order type, which the balance text shows as due and
     * the WAP page charges.
     */
    protected void setPayAmount(int payAmount) {
        setOrderType(payAmount);
    }

    protected int getPayAmount() {
        return getOrderType();
    }

    /**
     * Every payment layout must contain agree_terms, agreement and service_phone, because they are
     * looked up right after inflation. The default phone text stays when the cached number is
     * empty.
     */
    @Override
    public void setContentView(int layoutResourceId) {
        super.setContentView(layoutResourceId);
        findViewById(R.id.agree_terms).setOnClickListener(new PaymentCheckboxClickListener(this));
        ViewClickBinder.bindActivityClick(this, R.id.agreement, ClinicTermsActivity.class, new Object[0]);
        TextView contactView = (TextView) findViewById(R.id.service_phone);
        String contactNumber = DailyRequestCache.getInstance().getContactNumber2();
        if (!TextUtils.isEmpty(contactNumber)) {
            contactView.setText(contactNumber);
        }
        contactView.setOnClickListener(new PaymentTextCopyListener(this));
    }
}
