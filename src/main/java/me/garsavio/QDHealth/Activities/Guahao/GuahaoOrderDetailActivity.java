/*
 * Shows one registration order and lets the user cancel it. setupLayout takes the GuahaoDetail
 * from the z13 extra and renders it at once when h6 is true. Otherwise loadOrderDetail shows a
 * progress dialog and fetches the order by id, and OrderDetailCallback handles the reply.
 * showOrderDetail fills the fields and, depending on status, shows either the code with a cancel
 * button or a status message. Cancelling starts with confirmCancel's dialog, and cancelOrder sends
 * the order id and code.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.annotation.LoginRequired;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.QDHealth.Data.GuahaoDetail;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.CancelOrderTask;
import me.garsavio.QDHealth.guahao.OrderDetailRequest;

@Route(url = "qd://guahao/order/detail/")
@LoginRequired(route = "garsavio://account/register/")
public class GuahaoOrderDetailActivity extends CYDoctorNetworkActivity {

    /**
     * The order shown on this screen, set from the intent and read by the load, display and cancel
     * steps.
     */
    GuahaoDetail detail;

    private void loadOrderDetail() {
        // Dialog ids used here must match the cases in onCreateDialog.
        this.showDialog(916017);
        getRequestManager().sendRequest(new OrderDetailRequest(detail.getOrderId(), new OrderDetailCallback(this)));
    }

    @Override
    public void setupLayout(Bundle savedInstanceState) {
        super.onContentChanged();

        setContentView(R.layout.qd_activity_guahao_order_detail);
        Bundle bundle = getIntent().getExtras();
        // The detail must be present, because the title choice below reads its doctor name even
        // while a fetch is pending.
        detail = (GuahaoDetail) bundle.getSerializable("z13");
        if (bundle.getBoolean("h6", false)) {
            showOrderDetail();
        } else {
            loadOrderDetail();
        }

        // An empty doctor name picks the first title, otherwise the second.
        if (TextUtils.isEmpty(this.detail.getDoctorName())) {
            getTitleBar().setTitle("普通门诊预约挂号");
        } else {
            getTitleBar().setTitle("专家门诊预约挂号");
        }
    }

    final void showOrderDetail() {
        findViewById(R.id.status_area).setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.hospital)).setText(detail.getHospitalName());
        ((TextView) findViewById(R.id.department)).setText(detail.getDepartmentName());

        ((TextView) findViewById(R.id.time)).setText(detail.getDate() + detail.getTime());

        ((TextView) findViewById(R.id.order_id)).setText(detail.getOrderId());

        ((TextView) findViewById(R.id.name)).setText(detail.getPatientName());
        ((TextView) findViewById(R.id.id_card)).setText(detail.getIdNumber());

        View password_cell = findViewById(R.id.password_cell);
        TextView default_cell = (TextView) findViewById(R.id.default_cell);
        TextView password = (TextView) findViewById(R.id.password);
        TextView guahao_notice = (TextView) findViewById(R.id.guahao_notice);
        // Status must be a numeric string; Integer.valueOf throws NumberFormatException otherwise.
        int status = Integer.valueOf(detail.getStatus()).intValue();
        // Any status other than 1 hides the code cell, shows the status cell and makes the title
        // button invisible (4 matches View.INVISIBLE). Status 3 gets its own notice and text,
        // while 4 and 2 set their own status text with the usual notice. Any other value leaves
        // the status text as laid out.
        if (status != 1) {
            password_cell.setVisibility(View.GONE);
            default_cell.setVisibility(View.VISIBLE);

            password_cell.setEnabled(false);
            default_cell.setEnabled(false);

            getTitleBar().setNaviButtonVisibility(4);

            if (status == 3) {
                guahao_notice.setText(R.string.guahao_default_notice);
                default_cell.setText(R.string.guahao_status_default);
            } else {
                guahao_notice.setText(R.string.guahao_notice);

                if (status == 4) {
                    default_cell.setText(R.string.guahao_status_used);
                } else if (status == 2) {
                    default_cell.setText(R.string.guahao_status_cancelled);
                }
            }
        } else {
            // Status 1 shows the code and makes the title button visible (0 matches View.VISIBLE).
            // That button starts cancellation through OrderDetailClickListener.
            guahao_notice.setText(R.string.guahao_notice);
            password_cell.setVisibility(View.VISIBLE);
            password.setText(detail.getGuahaoCode());
            default_cell.setVisibility(View.GONE);

            password_cell.setEnabled(false);
            default_cell.setEnabled(false);

            getTitleBar().setNaviButton("取消预约", new OrderDetailClickListener(this));
            getTitleBar().setNaviButtonVisibility(0);
            default_cell.setText("已取消");
        }
    }

    final void confirmCancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定取消这次挂号预约？");
        builder.setPositiveButton("确定", new OrderCancelDialogListener(this));
        builder.setCancelable(true);

        builder.create().show();
    }

    /**
     * Shows the progress dialog first, then sends the cancel request with both the order id and
     * the code. OrderCancelCallback handles the reply.
     */
    final void cancelOrder() {
        this.showDialog(916018);
        getRequestManager().sendRequest(new CancelOrderTask(
                detail.getOrderId(),
                detail.getGuahaoCode(),
                new OrderCancelCallback(this)
        ));
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 916017:
                return DialogFactory.createProgressDialog(this, getString(R.string.loading), null);

            case 916018:
                return DialogFactory.createProgressDialog(this, getString(R.string.submitting), null);
        }

        return super.onCreateDialog(id);
    }

}
