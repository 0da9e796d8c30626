/*
 * Shows the result of a top-up from the previous balance (extra g13) and the added amount (extra
 * g9), both defaulting to 0, and wires the goto_ask view to its click listener.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://usercenter/balance/add/ok/")
public class AddUserBalanceSuccessActivity extends CYDoctorNetworkActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.activity_add_user_balance_ok);
		this.getTitleBar().setTitle("充值成功");
		Intent intent = this.getIntent();
		int previousBalance = intent.getIntExtra("g13", 0);
		int addedAmount = intent.getIntExtra("g9", 0);
		((TextView) this.findViewById(ViewIds.price_added)).setText(String.valueOf(addedAmount));
		((TextView) this.findViewById(ViewIds.price_total)).setText(String.valueOf(previousBalance + addedAmount));
		this.findViewById(ViewIds.goto_ask).setOnClickListener(new AddUserBalanceSuccessClickListener(this));
	}
}
