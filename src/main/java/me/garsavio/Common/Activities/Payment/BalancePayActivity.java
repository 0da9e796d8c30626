/*
 * Extends the Alipay page with payment from the account balance. It holds the service id, amount
 * and balance that its requests and texts read. loadAccountBalance and submitBalancePayment send
 * requests with this page's callbacks. updateBalanceText shows the balance and picks between the
 * use-balance view and the other pay methods. setContentView must run before
 * setPayWithBalanceVisible or updateBalanceText, because it looks up the views they use.
 * Subclasses decide what a loaded or failed balance leads to through showPayMethods.
 */
package me.garsavio.Common.Activities.Payment;

import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import me.garsavio.Common.api.AddOrderRequest;
import me.garsavio.Common.api.BalancePaymentRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.resources.ColorResources;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

public abstract class BalancePayActivity extends AliPayActivity {
    private static final int DIALOG_SUBMIT_BALANCE_PAYMENT = 8991858;
    private String serviceId;

    /**
     * Package-private, so same-package code can read or write it without going through setBalance.
     */
    int balance;
    private int amount;
    private View payMethodsArea;
    private View payWithBalanceView;

    protected void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Set the account balance.
     */
    protected void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Set the visibility of "Use balance".
     */
    protected void setPayWithBalanceVisible(boolean visible) {
        payWithBalanceView.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    /**
     * Set the amount of the service.
     */
    protected void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Show payment options.
     * 显示支付方式
     */
    protected abstract void showPayMethods(boolean afterBalanceLoaded);

    /**
     * 获取账户余额
     */
    protected int getBalance() {
        return balance;
    }

    protected String getServiceId() {
        return serviceId;
    }

    protected int getAmount() {
        return amount;
    }

    /**
     * The balance reply reaches the page here: true shows the pay methods, false closes the page.
     */
    protected void onBalanceLoaded(boolean loaded) {
        showPayMethods(loaded);
    }

    /**
     * The problem that the payment is for is the service paid for.
     */
    protected void setProblemId(String problemId) {
        setServiceId(problemId);
    }

    /**
     * Starts paying for the service: loads the balance and the order, then offers the pay
     * methods.
     */
    protected void startPayment() {
        loadAccountBalance();
    }

    protected void loadAccountBalance() {
        // The balance load is an AddOrderRequest built from the current service id and amount,
        // which are read at send time, so setServiceId and setAmount must come first.
        getRequestManager().sendRequest(new AddOrderRequest(getServiceId(), getAmount(), new BalancePayCallback(this)));
    }

    protected void submitBalancePayment() {
        // The progress dialog is shown before the request goes out; onCreateDialog below builds it
        // for this id.
        showDialog(DIALOG_SUBMIT_BALANCE_PAYMENT);
        getRequestManager().sendRequest(new BalancePaymentRequest(getServiceId(), getAmount(), new BalancePayConfirmCallback(this)));
    }

    protected void updateBalanceText() {
        // "您的账户还有x元，" "可使用账户余额支付"
        StringBuilder str = new StringBuilder("您的账户还有");
        // beg1 and end1 bracket the balance digits so that only the number is colored. Example: a
        // balance of 30 gives 您的账户还有30元， with the span over indices 6 to 8.
        int beg1 = str.length();
        str.append(getBalance());
        int end1 = str.length();
        str.append("元，");

        int beg2 = -1;
        int end2 = -1;

        // getOrderType() serves as the amount still due. Zero or less offers balance payment. A
        // value of 20 instead appends 尚需支付20元, and with a balance of 30 beg2 and end2 become 14
        // and 16.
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
        // beg2 and end2 stay -1 when nothing is due, so the second span is set only in the due
        // case, where both are positive because the prefix is never empty.
        if (beg2 > 0 && end2 > 0) {
            formattedStr.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.text_green)), beg2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        balanceText.setText(formattedStr);
        balanceText.setVisibility(View.VISIBLE);

        // The same order-type test as above makes exactly one of the use-balance view and the
        // other pay methods visible.
        if (getOrderType() <= 0) {
            setPayWithBalanceVisible(true);
            payMethodsArea.setVisibility(View.GONE);
        } else {
            setPayWithBalanceVisible(false);
            payMethodsArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_SUBMIT_BALANCE_PAYMENT:
                return DialogFactory.createProgressDialog(this, getString(StringResources.submiting_balance_payment), null);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public void setContentView(int layoutId) {
        // Both areas start hidden until updateBalanceText picks one; any layout given here must
        // contain pay_methods_area and pay_with_balance, or the calls below throw.
        super.setContentView(layoutId);
        payMethodsArea = findViewById(ViewIds.pay_methods_area);
        payMethodsArea.setVisibility(View.GONE);
        payWithBalanceView = findViewById(ViewIds.pay_with_balance);
        payWithBalanceView.setVisibility(View.GONE);
        payWithBalanceView.setOnClickListener(new BalancePayClickListener(this));
    }
}
