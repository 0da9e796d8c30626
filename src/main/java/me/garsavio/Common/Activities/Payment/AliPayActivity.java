/*
 * Adds Alipay WAP payment on top of PaymentActivity. setContentView gives the three WAP option
 * views their listeners, and startWapPay opens the WAP pay route for a result once checkAgreement
 * passes. When that route comes back with RESULT_OK, onActivityResult sends the subclass's
 * reportVendor() request, whose reply normally goes to the callback built by createPayCallback.
 * Subclasses must supply reportVendor and may override the agreement check, the order subject and
 * the order request.
 */
package me.garsavio.Common.Activities.Payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import me.garsavio.Common.dialog.CountdownDialog;
import me.garsavio.Common.dialog.CountdownDialog2;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.StyleRes;
import me.garsavio.resources.ViewIds;

public abstract class AliPayActivity extends PaymentActivity {
    /**
     * Request code that ties the WAP route's result back to onActivityResult; any other code is
     * passed on to PaymentActivity, so this one must not clash with codes it uses.
     */
    private static final int REQ_WAP_PAYMENT_ALIPAY = 3856;
    private static final int DIALOG_LOAD_BALANCE = 7567426;

    protected void startWapPay(int typeLimit) {
        if (checkAgreement()) {
            // Extras are key/value pairs in order: the order type as a string, the order title,
            // the typeLimit passed in, and the subject from getOrderSubject. Nothing opens when
            // checkAgreement returns false.
            Router.openForResult(this, "garsavio://pay/wap/", REQ_WAP_PAYMENT_ALIPAY, new Object[]{"g9", ""+getOrderType(), "z0", getOrderTitle(), "z4", typeLimit, "d7", getOrderSubject()});
        }
    }

    /**
     * includesBalance picks the dialog: CountdownDialog2 with AliPayCancelListener, otherwise
     * CountdownDialog with AliPayDismissCancelListener; both are cancelable, and cancelling runs
     * the listener.
     */
    protected void showPaymentDialog(boolean includesBalance) {
        if (includesBalance) {
            CountdownDialog2 dialog = new CountdownDialog2(this, StyleRes.cyDialogTheme);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new AliPayCancelListener(this));
            dialog.show();
        } else {
            CountdownDialog dialog = new CountdownDialog(this, StyleRes.cyDialogTheme);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new AliPayDismissCancelListener(this));
            dialog.show();
        }
    }

    protected abstract ApiRequest reportVendor();

    protected RequestListener createPayCallback() {
        return new AliPayResultCallback(this);
    }

    /**
     * The listener of the paid check, under the name DoctorTextAskPayActivity uses.
     */
    protected RequestListener getPayInfoListener() {
        return createPayCallback();
    }

    /**
     * The request that reports a finished payment, under the name AddUserBalanceActivity
     * overrides; by default the page's reportVendor().
     */
    protected ApiRequest createOrderRequest() {
        return reportVendor();
    }

    /**
     * The subject of the Alipay order: by default the service named by setDoctorName.
     */
    protected String getOrderSubject() {
        return getDoctorName();
    }

    /**
     * Goes on with the WAP payment chosen before an order had to be made first.
     */
    public void startPay(int typeLimit) {
        startWapPay(typeLimit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_WAP_PAYMENT_ALIPAY) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a successful return reports the payment; a cancelled or failed return sends
                // nothing and leaves the page as it is.
                getRequestManager().sendRequest(reportVendor());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == DIALOG_LOAD_BALANCE) {
            return DialogFactory.createProgressDialog(this, getString(StringResources.loading_account_balance), null);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The lookups run right after the layout is set, so any layout passed here must contain
        // all three pay_via_wap views. Note that the credit view gets the third-option listener
        // and the debit view gets the second.
        findViewById(ViewIds.pay_via_wap_default).setOnClickListener(new AliPayFirstOptionListener(this));
        findViewById(ViewIds.pay_via_wap_credit).setOnClickListener(new AliPayThirdOptionListener(this));
        findViewById(ViewIds.pay_via_wap_debit).setOnClickListener(new AliPaySecondOptionListener(this));
    }
}
