/*
 * Shows the user's balance. onCreate sets the layout and calls queryBalance, which raises progress
 * dialog 35122 and sends a BalanceRequest whose result goes to UserBalanceQueryCallback. The
 * goto_pay view is handled by UserBalanceAddClickListener.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.api.BalanceRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://usercenter/balance/")
public class UserBalanceActivity extends CYDoctorNetworkActivity
{

    int balanceState;

    public UserBalanceActivity()
    {
    }

    private void queryBalance()
    {
        // The same id 35122 is matched in onCreateDialog, which builds the loading dialog with
        // UserBalanceCancelListener.
        showDialog(35122);
        BalanceRequest balancerequest = new BalanceRequest(new UserBalanceQueryCallback(this));
        getRequestManager().send(balancerequest);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_user_balance_view);
        View view = findViewById(ViewIds.bottom_bar);
        // The bottom bar may be absent from the layout. When it is present it gets a dark grey
        // background at alpha 150 of 255.
        if(view != null)
            view.setBackgroundColor(Color.argb(150, 15, 15, 15));
        queryBalance();
        getTitleBar().setTitle(getString(StringResources.my_balance));
        findViewById(ViewIds.goto_pay).setOnClickListener(new UserBalanceAddClickListener(this));
    }

    @Override
    protected Dialog onCreateDialog(int i)
    {
        Object obj;
        if(i == 35122)
            obj = DialogFactory.createProgressDialog(this, getString(StringResources.loading_account_balance), new UserBalanceCancelListener(this));
        else
            obj = super.onCreateDialog(i);
        return ((Dialog) (obj));
    }

}
