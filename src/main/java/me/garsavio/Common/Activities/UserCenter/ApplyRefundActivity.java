/*
 * Lets the user apply for a balance refund. onCreate attaches the submit view's listener, and
 * submitRefund shows progress dialog 35122 and sends a BalanceRefundRequest carrying the phone
 * number field's text, with ApplyRefundCallback receiving the reply.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.api.BalanceRefundRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://usercenter/balance/refund/")
public class ApplyRefundActivity extends CYDoctorNetworkActivity {
	final void submitRefund() {
		this.showDialog(35122);
		this.getRequestManager().sendRequest(new BalanceRefundRequest(((EditText) this.findViewById(ViewIds.phone_num))
				.getText().toString(), new ApplyRefundCallback(this)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.activity_balance_refund);
		this.getTitleBar().setTitle("申请退款");
		this.findViewById(ViewIds.submit).setOnClickListener(new ApplyRefundClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 35122) {
			// With a null cancel listener, cancelling this dialog runs no extra code in this
			// class.
			return DialogFactory.createProgressDialog(this, this.getString(StringResources.applying_refund), null);
		}

		return super.onCreateDialog(id);
	}
}
