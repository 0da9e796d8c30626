/*
 * Tops up the account balance through the inherited Alipay flow. On the first pass, checkAgreement
 * validates the typed amount and creates a top-up order with AddBalanceOrderRequest behind
 * progress dialog 1 instead of paying; once an order id exists, the next pass lets payment go
 * ahead. The order's paid check serves as both the order request and the vendor report. A
 * successful payment closes this screen and opens the success page with the old balance and the
 * top-up amount.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import me.garsavio.Common.Activities.Payment.AliPayActivity;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.AddBalanceOrderRequest;
import me.garsavio.Common.api.OrderPaidRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://usercenter/balance/add/")
public class AddUserBalanceActivity extends AliPayActivity {
	private int currentBalance;
	private EditText amountEdit;
	private int rechargeAmount;
	int pendingAmount;

	@Override
	protected void startWapPay(int priceFen) {
		this.pendingAmount = priceFen;
		super.startWapPay(priceFen);
	}

	@Override
	protected void onPayResult(boolean ok) {
		if (ok) {
			this.finish();
			Router.openUrl(this, "garsavio://usercenter/balance/add/ok/",
					new Object[] { "g13", Integer.valueOf(this.currentBalance), "g9",
							Integer.valueOf(this.rechargeAmount) });
		}
	}

	@Override
	protected ApiRequest createOrderRequest() {
		return new OrderPaidRequest(this.getOrderId(), this.createPayCallback());
	}

	@Override
	protected ApiRequest reportVendor() {
		// A finished top-up is reported by the order's paid check.
		return this.createOrderRequest();
	}

	@Override
	protected boolean checkAgreement() {
		if (super.checkAgreement()) {
			String text = this.amountEdit.getEditableText().toString();
			// Checks run in order: empty text or a zero value, then a leading zero, then more than
			// nine digits. The nine-digit limit keeps parseInt within int range, which is why the
			// zero check only parses short text. For example, "0" fails the first check, "05" the
			// second and "1234567890" the third.
			if (text.length() == 0 || (text.length() <= 9 && Integer.parseInt(text) == 0)) {
				Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
				return false;
			}

			if (text.startsWith("0")) {
				Toast.makeText(this, "请勿以0开头", Toast.LENGTH_SHORT).show();
				return false;
			}

			if (text.length() > 9) {
				Toast.makeText(this, "您充的太多啦，让我再数一会儿", Toast.LENGTH_SHORT).show();
				return false;
			}

			// Without an order yet, create one first; payment continues once it exists.
			if (TextUtils.isEmpty(this.getOrderId())) {
				// The typed amount is kept for the success page and becomes the pay amount sent in
				// the order request.
				this.rechargeAmount = Integer.parseInt(text);
				this.setPayAmount(this.rechargeAmount);
				this.submitRecharge();
				return false;
			}

			return true;
		}

		return false;
	}

	@Override
	protected String getOrderSubject() {
		return "示例应用余额充值";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.activity_add_user_balance);
		this.getTitleBar().setTitle("账户充值");
		Intent intent = this.getIntent();
		this.currentBalance = intent.getIntExtra("g13", 0);
		this.amountEdit = ((EditText) this.findViewById(ViewIds.edit_price_text));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 1) {
			return DialogFactory.createProgressDialog(this,
					this.getString(StringResources.submiting_balance_payment),
					new AddUserBalanceCancelListener(this));
		}

		return super.onCreateDialog(id);
	}

	private void submitRecharge() {
		this.showDialog(1);
		this.getRequestManager()
				.sendRequest(new AddBalanceOrderRequest(this.getPayAmount(), new AddUserBalanceCallback(this)));
	}
}
