/*
 * Checks the payment screens against orders and balances in the harness's store. Every test starts
 * logged in as USER through logIn. Each screen's asynchronous order creation is awaited through a
 * view turning visible or an intent being started. onlyOrder both fetches the order and asserts
 * there is exactly one, so a test that created a second order fails there. Amounts are read
 * through Store.number and paid flags through Store.flag.
 */
package me.garsavio.QDHealth.Activities.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.api.CreateOrderRequest;
import me.garsavio.Common.net.HttpHelper;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.Activities.UserCenter.AddUserBalanceActivity;
import me.garsavio.ScreenHarness;
import me.garsavio.server.PaymentHandlers;
import me.garsavio.server.Store;

/**
 * Paying: an order is stored unpaid and the screen shows what is due; the Alipay page (whose
 * gateway nothing here answers) leaves it unpaid; only a balance that covers the cost pays.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends ScreenHarness {
    private static final String USER = "13800000000";

    @Before
    public void logIn() {
        Application app = RuntimeEnvironment.getApplication();
        AccountManager.getInstance(app).setName(USER);
        AccountManager.getInstance(app).setLoggedIn(true);
        String device = DeviceInfo.getInstance(app).getUniqueId();
        store.insert("users", "username", USER, "device_id", device, "active", true, "logins", 1);
    }

    /** The append-payment screen for problem 7 at 15 yuan, once its order has arrived. */
    private Activity appendPayment(long balance) throws InterruptedException {
        // The balance is stored before the screen opens, so the screen's first request already
        // finds it.
        store.insert("balances", "owner", USER, "balance", balance);
        Intent intent = ActivityLauncher.buildIntent(RuntimeEnvironment.getApplication(), ClinicTextAskPayActivity.class)
                .putExtra("f1", "7").putExtra("g9", 15);
        Activity screen = Robolectric.buildActivity(ClinicTextAskPayActivity.class, intent).setup().get();
        View balanceText = screen.findViewById(R.id.user_balance_text);
        // The balance text turns visible only once the order's answer is drawn, so the order row
        // exists when this returns.
        await(() -> balanceText.getVisibility() == View.VISIBLE);
        return screen;
    }

    private Map<String, Object> onlyOrder() {
        List<Map<String, Object>> orders = store.rows("orders");
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    @Test
    public void anOrderIsStoredUnpaidAndTheAlipayPageLeavesItUnpaid() throws InterruptedException {
        Activity screen = appendPayment(10);
        // A balance of 10 against a cost of 15 leaves 15 - 10 = 5 to pay. Other payment methods
        // show, and the balance button is hidden.
        assertEquals("您的账户还有10元，尚需支付5元",
                ((TextView) screen.findViewById(R.id.user_balance_text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pay_methods_area).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.pay_with_balance).getVisibility());
        Map<String, Object> order = onlyOrder();
        assertEquals("problem", order.get("kind"));
        assertEquals("7", order.get("problem_id"));
        assertEquals(15, Store.number(order.get("cost")));
        // need_pay follows the same arithmetic: cost 15 less balance 10 gives 5.
        assertEquals(5, Store.number(order.get("need_pay")));
        assertFalse(Store.flag(order.get("paid")));

        // The default wap button starts PayViaWapActivity with the order number and only the
        // amount still due, "5" as text, not 15.
        screen.findViewById(R.id.pay_via_wap_default).performClick();
        Intent wap = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayViaWapActivity.class.getName(), wap.getComponent().getClassName());
        assertEquals(order.get("order_no"), wap.getStringExtra("z0"));
        assertEquals("5", wap.getStringExtra("g9"));

        // Built from the started intent, the page finishes on its own after its gateway request.
        Activity page = Robolectric.buildActivity(PayViaWapActivity.class, wap).setup().get();
        await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The POST to /service/rest.htm shows the page did call the gateway. Still, the order
        // stays unpaid and the balance stays 10.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /service/rest.htm")));
        assertFalse(Store.flag(onlyOrder().get("paid")));
        assertEquals(10, PaymentHandlers.balanceOf(store, USER));
    }

    @Test
    public void aBalanceThatCoversTheCostPaysTheOrder() throws InterruptedException {
        Activity screen = appendPayment(20);
        // A balance of 20 covers the cost of 15, so the balance button shows instead of an amount
        // due.
        assertEquals("您的账户还有20元，可使用账户余额支付",
                ((TextView) screen.findViewById(R.id.user_balance_text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pay_with_balance).getVisibility());

        screen.findViewById(R.id.pay_with_balance).performClick();
        await(screen::isFinishing);
        // RESULT_OK reports the ask as paid. The order records balance as the payer, and 20 - 15 =
        // 5 remains.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(Store.flag(onlyOrder().get("paid")));
        assertEquals("balance", onlyOrder().get("paid_by"));
        assertEquals(5, PaymentHandlers.balanceOf(store, USER));
    }

    @Test
    public void aBalanceShortOfTheCostIsRefused() throws InterruptedException {
        Activity screen = appendPayment(10);
        // the screen hides the balance button then; the server refuses it all the same
        screen.findViewById(R.id.pay_with_balance).performClick();
        // a refused payment shows the page's failure dialog (free ask or retry)
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.commit_free) != null);
        // Requiring the commit_free view picks out the failure dialog rather than any other dialog
        // shown earlier.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The request reached the problem's paid_by_balance path even though the button was
        // hidden.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/problem/7/paid_by_balance/")));
        // The screen stays open, the order stays unpaid and the balance stays 10.
        assertFalse(screen.isFinishing());
        assertFalse(Store.flag(onlyOrder().get("paid")));
        assertEquals(10, PaymentHandlers.balanceOf(store, USER));
    }

    @Test
    public void aDoctorsTextAskMakesHisEmptyProblemAndOffersToPayIt() throws InterruptedException {
        Intent intent = ActivityLauncher.buildIntent(RuntimeEnvironment.getApplication(), DoctorTextAskPayActivity.class)
                .putExtra("f2", 1).putExtra("f4", "7").putExtra("f5", "王明").putExtra("g9", 30);
        Activity screen = Robolectric.buildActivity(DoctorTextAskPayActivity.class, intent).setup().get();
        View balanceText = screen.findViewById(R.id.user_balance_text);
        // The balance text shows only after the screen's problem and order requests have been
        // answered.
        await(() -> balanceText.getVisibility() == View.VISIBLE);
        assertFalse(screen.isFinishing());
        Map<String, Object> order = onlyOrder();
        // The order must point at the problem the screen created for doctor 7. String.valueOf
        // turns the stored id into text, the form problem_id holds, as "7" in the first test
        // shows.
        assertEquals(String.valueOf(store.find("problems", "doc_id", "7").get("id")), order.get("problem_id"));
        assertEquals(30, Store.number(order.get("cost")));
        assertFalse(Store.flag(order.get("paid")));
    }

    @Test
    public void anUnpaidPhoneOrderOpensItsPaymentAtItsCost() throws Exception {
        store.insert("doctors", "id", 7, "name", "王明", "tel_price", 50);
        // The order request is sent straight to the server without any screen, so the orders list
        // has an unpaid order for doctor 7.
        CreateOrderRequest create = new CreateOrderRequest("7", "2026-12-01", "10:00", USER, null);
        create.setContext(RuntimeEnvironment.getApplication());
        create.send(HttpHelper.createClient(false, false));
        Activity orders = open(Router.buildRouteIntent(RuntimeEnvironment.getApplication(), "garsavio://problem/orders/"));
        ListView list = (ListView) orders.findViewById(R.id.list_view);
        // Waiting for the doctor's name means the list holds that order before row 0 is clicked.
        await(() -> texts(list).contains("王明"));
        list.performItemClick(null, 0, list.getAdapter().getItemId(0));
        // The payment screen opened from row 0 receives 50, doctor 7's tel_price, as its cost.
        assertEquals(50, next(orders).getIntExtra("g9", 0));
    }

    @Test
    public void aTopUpStoresAnUnpaidOrderForTheAmountAndOpensTheAlipayPage() throws InterruptedException {
        Intent intent = ActivityLauncher.buildIntent(RuntimeEnvironment.getApplication(), AddUserBalanceActivity.class)
                .putExtra("g13", 3);
        Activity screen = Robolectric.buildActivity(AddUserBalanceActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edit_price_text)).setText("50");
        // Typing 50 and pressing the wap button creates a recharge order, then starts the payment
        // page.
        screen.findViewById(R.id.pay_via_wap_default).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it below.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Map<String, Object> order = onlyOrder();
        assertEquals("recharge", order.get("kind"));
        assertEquals(50, Store.number(order.get("cost")));
        assertFalse(Store.flag(order.get("paid")));
        Intent wap = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayViaWapActivity.class.getName(), wap.getComponent().getClassName());
        assertEquals(order.get("order_no"), wap.getStringExtra("z0"));
        assertEquals("50", wap.getStringExtra("g9"));
        assertEquals("示例应用余额充值", wap.getStringExtra("d7"));
        // No balances row was stored for USER and nothing was paid, so the balance reads 0.
        assertEquals(0, PaymentHandlers.balanceOf(store, USER));
    }
}
