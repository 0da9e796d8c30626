/*
 * Pay page for the append_problem route, and login is required to reach it. setupLayout reads the
 * service id, the amount and an optional doctor type from the intent and sets the title. It then
 * shows a loading dialog and loads the balance. showPayMethods closes that dialog and either shows
 * the balance text or finishes the page. A successful payment returns RESULT_OK and finishes. A
 * failed payment opens a failure dialog that is built once and reused, and its two buttons get
 * this page's listeners. Payments that do not include the balance count as failed at once.
 */
package me.garsavio.Common.Activities.Payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.IsPaidRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.annotation.LoginRequired;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.ColorResources;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@LoginRequired(route = "garsavio://account/register/")
@Route(url = "garsavio://pay/append_problem/")
public class ClinicTextAskPayActivity extends BalancePayActivity {
    /**
     * Loading dialog id for this page, shown by startBalanceLoad and dismissed in showPayMethods.
     */
    private static final int DIALOG_LOAD_BALANCE = 35122;

    /**
     * Looked up separately in setupLayout; showBalance toggles this view rather than the base
     * class's private field.
     */
    private View payMethodsArea2;
    /**
     * Built lazily by showPayFailDialog and kept for reuse.
     */
    Dialog failDialog;

    private void updateTitle(String doctorType) {
        // A doctorType of g or q sets a fixed title. Any other value, including the empty string
        // that setupLayout passes when z4 is missing, shows the amount to append.
        if (doctorType.equals("g")) {
            ((TextView)findViewById(ViewIds.title)).setText("向好评医生提问");
        } else if (doctorType.equals("q")) {
            ((TextView)findViewById(ViewIds.title)).setText("向快速医生提问");
        } else {
            // "向提问追加支付 x 元"
            StringBuilder title = new StringBuilder("向提问追加支付");
            // beg and end wrap the amount together with its two spaces. Example: an amount of 5
            // gives 向提问追加支付 5 元, with the span over indices 7 to 10.
            int beg = title.length();
            title.append(" ");
            title.append(getAmount());
            title.append(" ");
            int end = title.length();
            title.append("元");
            SpannableString formattedTitle = new SpannableString(title.toString());
            formattedTitle.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.text_green)), beg, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ((TextView)findViewById(ViewIds.title)).setText(formattedTitle);
        }
    }

    private void startBalanceLoad() {
        // The dialog goes up before the request so that showPayMethods can dismiss it when the
        // reply comes back.
        showDialog(DIALOG_LOAD_BALANCE);
        loadAccountBalance();
    }
    /**
     * Builds the same text and spans as updateBalanceText, but toggles payMethodsArea2 instead of
     * the base class's view.
     */
    private void showBalance() {
        // "您的账户还有x元，" "可使用账户余额支付"
        StringBuilder str = new StringBuilder("您的账户还有");
        int beg1 = str.length();
        str.append(getBalance());
        int end1 = str.length();
        str.append("元，");

        int beg2 = -1;
        int end2 = -1;

        if (getOrderType() <= 0) {
            str.append("可使用账户余额支付");
        } else {
            str.append("尚需支付");
            beg2 = str.length();
            str.append(getOrderType());
            end2 = str.length();
            str.append("元");
        }

        // Format result.
        SpannableString formattedStr = new SpannableString(str.toString());
        formattedStr.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.text_green)), beg1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        TextView balanceText = (TextView) findViewById(ViewIds.user_balance_text);
        if (beg2 > 0 && end2 > 0) {
            formattedStr.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.text_green)), beg2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        balanceText.setText(formattedStr);
        balanceText.setVisibility(View.VISIBLE);

        if (getOrderType() <= 0) {
            setPayWithBalanceVisible(true);
            payMethodsArea2.setVisibility(View.GONE);
        } else {
            setPayWithBalanceVisible(false);
            payMethodsArea2.setVisibility(View.VISIBLE);
        }
    }

    private void showPayFailDialog() {
        // The dialog is built only on the first failure; later failures show the same instance
        // with the same listeners.
        if (failDialog == null) {
            failDialog = new Dialog(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(LayoutRes.ask_doc_type_pay_fail_view, null);
            ((LinearLayout) contentView.findViewById(ViewIds.commit_free)).setOnClickListener(new ClinicTextAskPayConfirmListener(this));
            ((LinearLayout) contentView.findViewById(ViewIds.retry)).setOnClickListener(new ClinicTextAskPayDismissListener(this));
            failDialog.setContentView(contentView);

            Window dialogWindow = failDialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // The window is 85% of the display width, for example 918 pixels on a 1080-pixel-wide
            // display, and it sits at the top, centered.
            params.width = (int) ((double) getWindowManager().getDefaultDisplay().getWidth() * 0.85);
            dialogWindow.setAttributes(params);
        }
        failDialog.show();
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        // setContentView must come before the view lookups below and the one in updateTitle; it
        // also runs the base classes' view setup.
        setContentView(LayoutRes.activity_clinic_ask_pay);
        Bundle intentData = getIntent().getExtras();
        // getExtras() is used without a null check, so the route must supply extras carrying f1
        // and g9.
        setServiceId(intentData.getString("f1"));
        setAmount(intentData.getInt("g9"));
        String result = "";
        // z4 is optional; without it, result stays empty and updateTitle shows the amount title.
        if (intentData.containsKey("z4")) {
            result = intentData.getString("z4");
        }
        getTitleBar().setTitle("支付订单");
        updateTitle(result);
        payMethodsArea2 = findViewById(ViewIds.pay_methods_area);
        payMethodsArea2.setVisibility(View.GONE);
        // Loading starts last, after every view that the reply updates has been found.
        startBalanceLoad();
    }

    @Override
    protected void showPaymentDialog(boolean includesBalance) {
        // Only the balance case reaches the base class's countdown dialog; otherwise the payment
        // counts as failed and the failure dialog opens.
        if (includesBalance) {
            super.showPaymentDialog(includesBalance);
        } else {
            onPayResult(false);
        }
    }

    @Override
    protected ApiRequest reportVendor() {
        // The paid check uses the current order title and reports to the callback from
        // createPayCallback.
        return new IsPaidRequest(getOrderTitle(), createPayCallback());
    }

    @Override
    protected void showPayMethods(boolean afterBalanceLoaded) {
        // The dialog may not have been shown, e.g. after recreation, so the IllegalArgumentException
        // is ignored.
        try{
            dismissDialog(DIALOG_LOAD_BALANCE);
        } catch (IllegalArgumentException ex) {}
        // false means the balance did not load, so the page closes.
        if (afterBalanceLoaded) {
            showBalance();
        } else {
            finish();
        }
    }

    @Override
    protected void onPayResult(boolean success) {
        if (success) {
            // RESULT_OK tells the calling page that the payment went through.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            showPayFailDialog();
        }
    }
    
    @Override
    protected Dialog onCreateDialog(int dialogId) {
        switch (dialogId) {
            case DIALOG_LOAD_BALANCE:
                return DialogFactory.createProgressDialog(this, getString(StringResources.loading_account_balance), new ClinicTextAskPayCancelListener(this));
            // Id 1 gives a plain progress dialog without a cancel listener.
            case 1:
                return DialogFactory.createProgressDialog(this, "请稍后", null);
        }
        return super.onCreateDialog(dialogId);
    }
}
