package me.garsavio.Common.Activities.Payment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Locale;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.ClinicProblemCreateRequest;
import me.garsavio.Common.api.IsPaidRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.annotation.LoginRequired;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.R;

@LoginRequired(route = "garsavio://account/register/")
@Route(url = "garsavio://pay/text_problem/")
public class DoctorTextAskPayActivity extends BalancePayActivity {
    private String doctorOrderId;
    private String doctorName2;
    private String doctorPortraitUrl;
    private int price;

    private void showDoctorAndPrice() {
        ((TextView) findViewById(R.id.doctor_name)).setText(this.doctorName2 + "医生");
        String price = String.format(Locale.getDefault(), "%d元", new Object[]{Integer.valueOf(getAmount())});
        SpannableString spannable = new SpannableString(price);
        // Colours every character except the last, so only the digits turn green and the trailing
        // 元 keeps the default colour. For an amount of 25 the text is 25元, which has length 3, so
        // the span covers indexes 0 to 2. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_green)), 0, price.length() - 1, 18);
        ((TextView) findViewById(R.id.price)).setText(spannable);
    }

    private void submitOrder() {
        showDialog(541505);
        // The create request sends this.price from extra f2, while the page displays getAmount()
        // from extra g9, so the two values can differ.
        getRequestManager().sendRequest(new ClinicProblemCreateRequest(null, this.doctorOrderId, 0, this.price, "", null, false, new TextAskPayCallback(this)));
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        setContentView(R.layout.activity_text_ask_pay);
        Bundle extras = getIntent().getExtras();
        // Extras must be present; an intent started without them fails on this first read.
        this.doctorOrderId = extras.getString("f4");
        this.doctorName2 = extras.getString("f5");
        this.doctorPortraitUrl = extras.getString("g8");
        this.price = extras.getInt("f2");
        setAmount(extras.getInt("g9"));
        ((WebImageView) findViewById(R.id.doctor_portrait)).setImageUrl(this.doctorPortraitUrl, getApplicationContext());
        setDoctorName(this.doctorName2 + "医生图文咨询");
        getTitleBar().setTitle("支付订单");
        showDoctorAndPrice();
        // The order is submitted on every setupLayout, after the labels are filled, so the page is
        // already populated while the loading dialog shows.
        submitOrder();
    }

    @Override
    protected ApiRequest reportVendor() {
        // Builds the paid-status check from the current order title, so it only makes sense once
        // the order number has been set.
        return new IsPaidRequest(getOrderTitle(), getPayInfoListener());
    }

    @Override
    protected void showPayMethods(boolean result) {
        try {
            // Closes the loading dialog opened by submitOrder; if that dialog was never shown, the
            // IllegalArgumentException is ignored.
            dismissDialog(541505);
        } catch (IllegalArgumentException e) {
        }
        if (result) {
            updateBalanceText();
        } else {
            finish();
        }
    }

    @Override
    protected void onPayResult(boolean success) {
        // A failed payment does nothing here, which leaves the page open. On success the page
        // finishes first, then the route opens with h0 set to 8.
        if (success) {
            finish();
            Router.openUrl(this, "garsavio://problem/mine/",
                    new Object[]{"f1", getServiceId(), "h0", Integer.valueOf(8), "g9", Integer.valueOf(getAmount())});
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 541505) {
            return DialogFactory.createProgressDialog(this, getString(R.string.loading_account_balance), null);
        }
        return super.onCreateDialog(id);
    }
}
