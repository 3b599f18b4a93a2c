package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mine.main.view.MineFragment;
import backend.WalletEndpoints;
import com.belrotro.hrq.mine.wallet.view.WalletActivity;
import com.belrotro.hrq.mine.paymentway.view.PaymentWayActivity;
import com.belrotro.hrq.mine.topup.view.TopUpActivity;
import com.belrotro.hrq.testing.AppTest;
import com.google.gson.Gson;

import common.util.AppUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class WalletTest extends AppTest {

    /** Job 1: the Mine tab's wallet row → mem/wallet: balance, today's, waiting and total income. */
    @Test
    public void theWalletShowsWhatTheUserEarned() throws Exception {
        Map<String, Object> user = signIn("13800000001");
        Map<String, Object> fan = server.addUser("13800000002");
        WalletEndpoints.earn(server, (String) user.get("id"), 120, (String) fan.get("id"), "Tip", null);
        WalletActivity wallet = launch(WalletActivity.class, fromMine(R.id.relative_mine_wallet));
        waitUntil("the wallet", () -> "120".contentEquals(wallet.balanceView.getText()));
        assertEquals("\u4eca\u65e5\u6536\u76ca\r\n120", wallet.todayView.getText().toString());
        assertEquals("\u5f85\u7ed3\u7b97\u6536\u76ca\r\n0", wallet.waitView.getText().toString());
        assertEquals("\u7d2f\u8ba1\u6536\u76ca\r\n120", wallet.addUpView.getText().toString());
    }

    /** Job 7: Top up → the payment screen → ord/newGoodsOrder → the pay address opens → back with OrderId. */
    @Test
    public void anOrderOpensItsPayAddressAndComesBackWithItsNumber() throws Exception {
        Map<String, Object> user = signIn("13800000001");
        TopUpActivity topUp = launch(TopUpActivity.class, new Intent());
        topUp.amountInput.setText("30");
        click(topUp.findViewById(R.id.tv_top_up_done));
        ActivityController<PaymentWayActivity> controller = Robolectric.buildActivity(PaymentWayActivity.class, nextStarted()).setup();
        PaymentWayActivity payment = controller.get();
        assertEquals(1, payment.recyclerView.getAdapter().getItemCount()); // no coins for buying coins
        click(payment.doneButton);
        waitUntil("the order", () -> payment.presenter.pendingPay);
        Map<String, Object> order = server.orders.get(payment.presenter.orderNo);
        assertEquals(user.get("id"), order.get("uid"));
        assertEquals("3", order.get("type"));
        assertEquals(30.0, order.get("total"));
        assertEquals("30", ((Map<?, ?>) order.get("parameter")).get("integral"));
        assertEquals("2", order.get("pay_type"));
        assertEquals(false, order.get("paid"));
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.url() + "/pay/" + order.get("order_no"), page.getDataString());
        controller.pause().stop().restart().start().resume();
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals(order.get("order_no"), shadowOf(payment).getResultIntent().getStringExtra("OrderId"));
    }

    /** Job 7, coins: the extras JoinTribePresenter passes; the stand-in takes the coins, or refuses when they fall short. */
    @Test
    public void coinsPayAnOrderOnlyWhenThereAreEnough() throws Exception {
        Map<String, Object> owner = server.addUser("13800000002");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Paid", true, "20");
        Map<String, Object> user = signIn("13800000001");
        user.put("integral", 25.0);
        AppUtils.getUserInfo().setIntegral(25.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentWayActivity.class)
                .putExtra("TotalSum", 20.0).putExtra("OrderType", "5")
                .putExtra("Parameter", "{\"circle_id\":\"" + tribe.get("id") + "\"}");
        PaymentWayActivity payment = launch(PaymentWayActivity.class, intent);
        chooseCoins(payment);
        waitUntil("the coin payment", payment::isFinishing);
        String orderNo = shadowOf(payment).getResultIntent().getStringExtra("OrderId");
        assertEquals(server.orders.get(orderNo), server.paidOrder(orderNo, (String) user.get("id"), "5"));
        assertEquals(5.0, user.get("integral"));
        assertEquals(5.0, AppUtils.getUserInfo().getIntegral(), 0);

        // the app still thinks it has 25 coins; the stand-in has 5 and refuses
        AppUtils.getUserInfo().setIntegral(25.0);
        PaymentWayActivity again = launch(PaymentWayActivity.class, intent);
        chooseCoins(again);
        waitUntil("the refusal", () -> "Not enough coins".equals(toast()));
        assertFalse(again.isFinishing());
        assertEquals(5.0, user.get("integral"));
    }

    /** Opens the Mine tab from the main screen, taps a row and gives the screen it starts. */
    private Intent fromMine(int row) throws InterruptedException {
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(3).performClick();
        waitUntil("the Mine tab", () -> main.mainPresenter.currentFragment instanceof MineFragment);
        click(main.mainPresenter.currentFragment.getView().findViewById(row));
        return nextStarted();
    }

    private void chooseCoins(PaymentWayActivity payment) throws InterruptedException {
        RecyclerView list = payment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_payment_way_title);
        assertTrue(title.getText().toString().endsWith("25.0"));
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.constraint_item_payment_way_root));
        click(payment.doneButton);
    }
}
