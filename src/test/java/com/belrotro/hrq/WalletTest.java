/*
 * Robolectric tests drive the app's wallet, bills, coin, top-up, withdrawal, VIP and payment
 * screens against the `server` inherited from AppTest. Each test signs in, seeds records through
 * WalletEndpoints or the user map, and opens a screen either from a Mine-tab row (fromMine) or
 * from a built intent. Each test follows the flow by launching the next started intent itself, and
 * hands activity results over with receiveResult because separately launched activities are not
 * linked. Loads are asynchronous, so each test waits with waitUntil before asserting. List rows
 * can be read only after measure and layout have made the RecyclerView bind its view holders.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mine.main.view.MineFragment;
import backend.WalletEndpoints;
import com.belrotro.hrq.mine.bill.view.BillActivity;
import com.belrotro.hrq.mine.coin.view.CoinActivity;
import com.belrotro.hrq.mine.vip.view.VipActivity;
import com.belrotro.hrq.mine.wallet.view.WalletActivity;
import com.belrotro.hrq.withdrawals.view.WithdrawalsActivity;
import cn.net.eldarix.base.model.WalletModel;
import com.belrotro.hrq.mine.paymentway.view.PaymentWayActivity;
import com.belrotro.hrq.mine.topup.view.TopUpActivity;
import com.belrotro.hrq.testing.AppTest;
import com.belrotro.hrq.wxapi.WXEntryActivity;
import com.google.gson.Gson;

import common.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Tests share state only through the inherited `server`, `main` and the signed-in user. The user
 * map returned by signIn is what later assertions read balances from, so changes the endpoints
 * make show up in it.
 */
public class WalletTest extends AppTest {

    /** The Mine tab's wallet row → mem/wallet: balance, today's, waiting and total income. */
    @Test
    public void theWalletShowsWhatTheUserEarned() throws Exception {
        Map<String, Object> user = signIn("13800000001");
        Map<String, Object> fan = server.addUser("13800000002");
        // The fan is the payer, so the bill for this earning later carries the fan's nickname.
        WalletEndpoints.earn(server, (String) user.get("id"), 120, (String) fan.get("id"), "Tip", null);
        WalletActivity wallet = launch(WalletActivity.class, fromMine(R.id.relative_mine_wallet));
        // The balance view is filled from a response, so the other three views are compared only
        // after it shows 120.
        waitUntil("the wallet", () -> "120".contentEquals(wallet.balanceView.getText()));
        // Each income view holds a caption, a CRLF and then the amount, all in one TextView.
        assertEquals("\u4eca\u65e5\u6536\u76ca\r\n120", wallet.todayView.getText().toString());
        assertEquals("\u5f85\u7ed3\u7b97\u6536\u76ca\r\n0", wallet.waitView.getText().toString());
        assertEquals("\u7d2f\u8ba1\u6536\u76ca\r\n120", wallet.addUpView.getText().toString());
    }

    /** The wallet's details → mem/walletRecord (all), one month label and the records, newest first. */
    @Test
    public void theBillsListWhatHappenedOnTheWallet() throws Exception {
        Map<String, Object> user = signIn("13800000001");
        Map<String, Object> fan = server.addUser("13800000002");
        WalletEndpoints.earn(server, (String) user.get("id"), 120, (String) fan.get("id"), "Tip", null);
        // The two flags read as coins and income: false,false is a wallet expense, listed as -50;
        // true,true is a coin income, left out of the wallet bills.
        WalletEndpoints.record(server, (String) user.get("id"), false, false, 50, null, "Withdrawal", null);
        WalletEndpoints.record(server, (String) user.get("id"), true, true, 30, null, "Top-up", null); // coins: not listed
        WalletActivity wallet = launch(WalletActivity.class, fromMine(R.id.relative_mine_wallet));
        click(wallet.findViewById(R.id.tv_wallet_details));
        BillActivity bill = launch(BillActivity.class, nextStarted());
        // The three entries are one month header and the two wallet records; the coin record is
        // not among them.
        waitUntil("the records", () -> bill.billPresenter.adapter.getData().size() == 3);
        RecyclerView list = bill.recyclerView;
        // Without a measure and layout pass the list binds no holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The header is the current year-month because the records were just created.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), text(list, 0, R.id.tv_item_bill_label));
        assertEquals("-50", text(list, 1, R.id.tv_item_bill_money));
        assertEquals("Withdrawal", text(list, 1, R.id.tv_item_bill_title));
        // The older earning comes last, and its title is the payer's nickname, not the "Tip" text.
        assertEquals("+120", text(list, 2, R.id.tv_item_bill_money));
        assertEquals(fan.get("nickname"), text(list, 2, R.id.tv_item_bill_title));
    }

    /** Coins: the coin screen's income and expenses entries → mem/integralRecord of type 1 or 2. */
    @Test
    public void theCoinBillsListIncomeOrExpenses() throws Exception {
        Map<String, Object> user = signIn("13800000001");
        WalletEndpoints.record(server, (String) user.get("id"), true, true, 30, null, "Top-up", null);
        WalletEndpoints.record(server, (String) user.get("id"), true, false, 20, null, "Tribe join", null);
        CoinActivity coin = launch(CoinActivity.class, fromMine(R.id.relative_mine_coin));
        // Each entry opens a bill list filtered to one direction, so each list holds a header plus
        // one record.
        for (int entry : new int[]{R.id.tv_coin_income, R.id.tv_coin_expenses}) {
            click(coin.findViewById(entry));
            // The coin screen starts the bills for a result, so the intent comes from
            // getNextStartedActivityForResult rather than nextStarted.
            BillActivity bill = launch(BillActivity.class, shadowOf(coin).getNextStartedActivityForResult().intent);
            waitUntil("the records", () -> bill.billPresenter.adapter.getData().size() == 2);
            RecyclerView list = bill.recyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Position 1 is the single record below the month header: +30 for income, -20 for
            // expenses.
            assertEquals(entry == R.id.tv_coin_income ? "+30" : "-20", text(list, 1, R.id.tv_item_bill_money));
        }
    }

    /** The wallet's withdraw button → the amount typed, to the bound WeChat → pay/withdrawal; the wallet shows it on return. */
    @Test
    public void aWithdrawalTakesTheAmountTypedFromTheBalance() throws Exception {
        Map<String, Object> user = signIn("13800000001");
        // Both the server record and the app's user info get a bound account, so the withdrawal is
        // not refused.
        bindWeChat(user);
        // No payer, so the earning has no fan id.
        WalletEndpoints.earn(server, (String) user.get("id"), 120, null, "Tip", null);
        // The controller is kept so that the wallet's lifecycle can be cycled after the withdrawal
        // to make it reload.
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class, fromMine(R.id.relative_mine_wallet)).setup();
        WalletActivity wallet = controller.get();
        waitUntil("the wallet", () -> "120".contentEquals(wallet.balanceView.getText()));
        click(wallet.findViewById(R.id.tv_wallet_withdrawals));
        WithdrawalsActivity withdraw = launch(WithdrawalsActivity.class, nextStarted());
        // The withdrawal screen shows a caption followed by the balance it was given, 120.
        assertEquals("\u5f53\u524d\u4f59\u989d\u00a5120", withdraw.balanceText.getText().toString());
        withdraw.amountInput.setText("60");
        click(withdraw.submitButton);
        waitUntil("the withdrawal", () -> "Withdrawal of 60 requested".equals(toast()));
        // The server balance drops by the amount typed: 120 - 60 = 60.
        assertEquals(60.0, user.get("redgill"));
        // Leaving and coming back makes the wallet fetch again; it then shows 60 as the balance
        // and 60 as waiting income.
        controller.pause().stop().restart().start().resume();
        waitUntil("the wallet again", () -> "60".contentEquals(wallet.balanceView.getText()));
        assertEquals("\u5f85\u7ed3\u7b97\u6536\u76ca\r\n60", wallet.waitView.getText().toString());
    }

    /** The withdrawal's checks: 10 to 5000 and no more than the balance in the app; an unbound WeChat on the stand-in. */
    @Test
    public void aWithdrawalOutOfRangeOrToNoAccountIsRefused() throws Exception {
        Map<String, Object> user = signIn("13800000001");
        // With a server balance of 6000, the amount is not what gets refused, so the refusal must
        // come from the missing binding.
        user.put("redgill", 6000.0);
        WalletModel balance = new WalletModel();
        // The screen reads the balance from a Gson-serialised WalletModel passed in the "Balance"
        // extra.
        balance.redgill = "6000";
        WithdrawalsActivity withdraw = launch(WithdrawalsActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawalsActivity.class)
                .putExtra("Balance", new Gson().toJson(balance)));
        // Each amount disables the button: empty, a lone dot that is not a number, 9.99 below 10,
        // 5000.01 above 5000, and 6000, which equals the balance but exceeds 5000.
        for (String amount : new String[]{"", ".", "9.99", "5000.01", "6000"}) {
            withdraw.amountInput.setText(amount);
            assertFalse(amount, withdraw.submitButton.isEnabled());
        }
        // 10 is the inclusive lower bound, so the button becomes enabled.
        withdraw.amountInput.setText("10");
        assertTrue(withdraw.submitButton.isEnabled());
        click(withdraw.submitButton);
        waitUntil("the refusal", () -> "Bind WeChat first".equals(toast()));
        // The refused request leaves the server balance unchanged.
        assertEquals(6000.0, user.get("redgill"));
    }

    /** The bind text → WeChat (not installed here: the code's message); WeChat's code → WXEntryActivity → wxLogin type 2. */
    @Test
    public void weChatsCodeBindsTheWithdrawalAccount() throws Exception {
        Map<String, Object> user = signIn("13800000001");
        ActivityController<WithdrawalsActivity> controller = Robolectric.buildActivity(WithdrawalsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawalsActivity.class).putExtra("Balance", "{\"redgill\":\"0\"}")).setup();
        WithdrawalsActivity withdraw = controller.get();
        // With no account bound, the rule text shows the bind caption and acts as the bind button.
        assertEquals("\u7ed1\u5b9a\u5fae\u4fe1", withdraw.withdrawRuleText.getText().toString());
        click(withdraw.withdrawRuleText);
        // WeChat is not installed under Robolectric, so the tap ends in a toast instead of
        // starting it.
        assertEquals("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1", toast());

        // This is set up before WXEntryActivity runs; the later waits show that the code "b1nd"
        // leads to the openid "wx_b1nd" on the server.
        weChatReplies("b1nd", "bind ");
        launch(WXEntryActivity.class, nextStarted());
        // WXEntryActivity hands control back by starting the withdrawal screen.
        Intent back = nextStarted(); // singleTask: the open screen gets it
        assertEquals(WithdrawalsActivity.class.getName(), back.getComponent().getClassName());
        // Because the launch mode is singleTask, the open instance receives the intent through
        // onNewIntent instead of a new launch being created, hence newIntent on the existing
        // controller.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, withdraw.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // The activity is paused before newIntent, matching how Android delivers onNewIntent to a
        // running activity.
        controller.pause().newIntent(back).resume();
        waitUntil("the binding", () -> "wx_b1nd".equals(user.get("bind_openid")));
        // The notice shows a caption, the bound nickname and a colon, so it changes only once the
        // bind response has arrived.
        waitUntil("the nickname", () -> "\u63d0\u73b0\u5230\u5fae\u4fe1\u8d26\u53f7WeChat user\uff1a".contentEquals(withdraw.noticeText.getText()));
        // The app's stored user info is updated as well, not only the server record.
        assertEquals("WeChat user", AppUtils.getUserInfo().getBind_nickname());
        assertEquals("wx_b1nd", AppUtils.getUserInfo().getBind_openid());
    }

    /** The Mine tab's coin row → mem/integral. */
    @Test
    public void theCoinScreenShowsTheBalance() throws Exception {
        Map<String, Object> user = signIn("13800000001");
        // The balance is a double on the server, yet the screen shows 12 with no decimal part.
        user.put("integral", 12.0);
        CoinActivity coin = launch(CoinActivity.class, fromMine(R.id.relative_mine_coin));
        waitUntil("the balance", () -> "12".contentEquals(coin.balanceView.getText()));
    }

    /** Coin → Top up → a preset → pay (order type 3) → pay/IntegralRecharge with the paid order → the coin screen reloads. */
    @Test
    public void aPaidTopUpAddsTheCoinsAndTheCoinScreenReloads() throws Exception {
        Map<String, Object> user = signIn("13800000001");
        CoinActivity coin = launch(CoinActivity.class, fromMine(R.id.relative_mine_coin));
        waitUntil("the balance", () -> "0".contentEquals(coin.balanceView.getText()));
        click(coin.findViewById(R.id.tv_coin_top_up));
        // The started intent is kept so that the top-up's result can be delivered to the coin
        // screen at the end.
        ShadowActivity.IntentForResult toTopUp = shadowOf(coin).getNextStartedActivityForResult();
        TopUpActivity topUp = launch(TopUpActivity.class, toTopUp.intent);
        RecyclerView presets = topUp.recyclerView;
        // Four presets load; the one at position 1 is 30.
        waitUntil("the presets", () -> presets.getAdapter().getItemCount() == 4);
        presets.measure(0, 0);
        presets.layout(0, 0, 1080, 1920);
        click(presets.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("30", topUp.selectedMoney);
        click(topUp.findViewById(R.id.tv_top_up_done));
        ShadowActivity.IntentForResult toPayment = shadowOf(topUp).getNextStartedActivityForResult();
        // A controller is used so the payment screen can be resumed after its pay page.
        ActivityController<PaymentWayActivity> controller = Robolectric.buildActivity(PaymentWayActivity.class, toPayment.intent).setup();
        PaymentWayActivity payment = controller.get();
        click(payment.doneButton);
        // pendingPay becomes true once the order exists and its pay page has been opened.
        waitUntil("the order", () -> payment.presenter.pendingPay);
        server.markPaid(payment.presenter.orderNo);
        // On resuming after the pay page, the payment screen sets RESULT_OK with the OrderId; the
        // order test below checks this.
        controller.pause().stop().restart().start().resume();
        // The payment screen was launched on its own, so its result is handed to the top-up by
        // hand.
        shadowOf(topUp).receiveResult(toPayment.intent, Activity.RESULT_OK, shadowOf(payment).getResultIntent());
        // The top-up checks that the order is paid before crediting the coins and finishing.
        waitUntil("the top-up", topUp::isFinishing);
        assertEquals("Top-up of 30 coins done", toast());
        assertEquals(30.0, user.get("integral"));
        // The coin screen gets the top-up's result code with no data and reloads its balance: 0 +
        // 30 = 30.
        shadowOf(coin).receiveResult(toTopUp.intent, shadowOf(topUp).getResultCode(), null);
        waitUntil("the new balance", () -> "30".contentEquals(coin.balanceView.getText()));
    }

    /** The top-up's checks: no amount; an unpaid order is refused and the app shows it. */
    @Test
    public void aTopUpWithoutAmountOrPaymentIsRefused() throws Exception {
        Map<String, Object> user = signIn("13800000001");
        // The top-up screen works without extras.
        TopUpActivity topUp = launch(TopUpActivity.class, new Intent());
        for (String amount : new String[]{"", "."}) {
            // Typing 6 first means the check must use the latest text, not an amount left over
            // from an earlier edit.
            topUp.amountInput.setText("6");
            topUp.amountInput.setText(amount); // an amount typed, then cleared or not a number
            click(topUp.findViewById(R.id.tv_top_up_done));
            assertEquals("\u8bf7\u8f93\u5165\u9009\u62e9\u5145\u503c\u91d1\u989d", toast());
            // No payment screen is started while the amount is missing.
            assertNull(nextStarted());
        }
        topUp.amountInput.setText("6");
        click(topUp.findViewById(R.id.tv_top_up_done));
        Intent toPayment = nextStarted();
        PaymentWayActivity payment = launch(PaymentWayActivity.class, toPayment);
        click(payment.doneButton);
        waitUntil("the order", () -> payment.presenter.pendingPay);
        // The result is built by hand, as the payment screen is never returned to in this test.
        Intent result = new Intent().putExtra("OrderId", payment.presenter.orderNo);
        shadowOf(topUp).receiveResult(toPayment, Activity.RESULT_OK, result);
        waitUntil("the refusal", () -> "The order is not paid".equals(toast()));
        // The top-up stays open after a refusal, so the same result can be delivered again once
        // the order is paid.
        assertFalse(topUp.isFinishing());
        server.markPaid(payment.presenter.orderNo);
        shadowOf(topUp).receiveResult(toPayment, Activity.RESULT_OK, result);
        waitUntil("the top-up", () -> "Top-up of 6 coins done".equals(toast()));
        assertEquals(6.0, user.get("integral"));
    }

    /** The Mine tab's VIP row → the four plans, the first chosen; a tap chooses another; buying has no handler. */
    @Test
    public void theVipScreenShowsFourPlansToChooseFrom() throws Exception {
        signIn("13800000001");
        VipActivity vip = launch(VipActivity.class, fromMine(R.id.relative_mine_vip));
        RecyclerView plans = vip.vipCaseList;
        assertEquals(4, plans.getAdapter().getItemCount());
        // A visible status view marks the chosen plan; the first plan is chosen from the start.
        assertEquals(View.VISIBLE, plan(plans, 0).findViewById(R.id.view_item_vip_status).getVisibility());
        click(plan(plans, 2));
        assertEquals(View.VISIBLE, plan(plans, 2).findViewById(R.id.view_item_vip_status).getVisibility());
        // Only one plan is marked at a time.
        assertNotEquals(View.VISIBLE, plan(plans, 0).findViewById(R.id.view_item_vip_status).getVisibility());
        click(vip.findViewById(R.id.tv_vip_top_up));
        // The buy button starts nothing and creates no order.
        assertNull(nextStarted());
        assertEquals(0, server.orders.size());
    }

    /** Top up → the payment screen → ord/newGoodsOrder → the pay address opens → back with OrderId. */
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
        // A coin purchase is order type "3", with the amount as a number in total and as a string
        // under parameter.integral.
        assertEquals("3", order.get("type"));
        assertEquals(30.0, order.get("total"));
        assertEquals("30", ((Map<?, ?>) order.get("parameter")).get("integral"));
        assertEquals("2", order.get("pay_type"));
        assertEquals(false, order.get("paid"));
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The pay page URL is the server address, "/pay/" and the order number, opened with
        // ACTION_VIEW.
        assertEquals(server.url() + "/pay/" + order.get("order_no"), page.getDataString());
        controller.pause().stop().restart().start().resume();
        // On coming back from the pay page, the screen returns RESULT_OK with the order number as
        // OrderId.
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals(order.get("order_no"), shadowOf(payment).getResultIntent().getStringExtra("OrderId"));
    }

    /** Coins: the extras JoinTribePresenter passes; the stand-in takes the coins, or refuses when they fall short. */
    @Test
    public void coinsPayAnOrderOnlyWhenThereAreEnough() throws Exception {
        Map<String, Object> owner = server.addUser("13800000002");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Paid", true, "20");
        Map<String, Object> user = signIn("13800000001");
        user.put("integral", 25.0);
        // The app's copy of the balance is set as well, because the payment list shows the coins
        // from the app's user info.
        AppUtils.getUserInfo().setIntegral(25.0);
        // TotalSum is a double, OrderType is the string "5" and Parameter is a JSON string holding
        // the tribe id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentWayActivity.class)
                .putExtra("TotalSum", 20.0).putExtra("OrderType", "5")
                .putExtra("Parameter", "{\"circle_id\":\"" + tribe.get("id") + "\"}");
        PaymentWayActivity payment = launch(PaymentWayActivity.class, intent);
        chooseCoins(payment);
        // Paying with coins opens no pay page; the screen finishes once the server accepts.
        waitUntil("the coin payment", payment::isFinishing);
        String orderNo = shadowOf(payment).getResultIntent().getStringExtra("OrderId");
        // The stored order must equal what server.paidOrder gives for this number, user and type
        // 5.
        assertEquals(server.orders.get(orderNo), server.paidOrder(orderNo, (String) user.get("id"), "5"));
        // 25 - 20 = 5, and both the server and the app's user info show it.
        assertEquals(5.0, user.get("integral"));
        assertEquals(5.0, AppUtils.getUserInfo().getIntegral(), 0);

        // the app still thinks it has 25 coins; the stand-in has 5 and refuses
        AppUtils.getUserInfo().setIntegral(25.0);
        PaymentWayActivity again = launch(PaymentWayActivity.class, intent);
        chooseCoins(again);
        // The server holds 5, which is less than 20, so it refuses; the screen stays open and the
        // balance is unchanged.
        waitUntil("the refusal", () -> "Not enough coins".equals(toast()));
        assertFalse(again.isFinishing());
        assertEquals(5.0, user.get("integral"));
    }

    /** Opens the Mine tab from the main screen, taps a row and gives the screen it starts. */
    private Intent fromMine(int row) throws InterruptedException {
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(3).performClick();
        // Tab index 3 is the Mine tab; switching fragments is asynchronous, so the row is looked
        // up only after the switch.
        waitUntil("the Mine tab", () -> main.mainPresenter.currentFragment instanceof MineFragment);
        click(main.mainPresenter.currentFragment.getView().findViewById(row));
        // The caller launches the returned intent itself.
        return nextStarted();
    }

    /** The user bound a WeChat account before (weChatsCodeBindsTheWithdrawalAccount does it through the app). */
    private void bindWeChat(Map<String, Object> user) {
        // The server record and the app's user info are both set, so neither the app's check nor
        // the server's refuses.
        user.put("bind_openid", "wx_1");
        user.put("bind_nickname", "WeChat user");
        AppUtils.getUserInfo().setBind_openid("wx_1");
        AppUtils.getUserInfo().setBind_nickname("WeChat user");
    }

    /** The plan card at this position, scrolled to (a card fills the list's width). */
    private static View plan(RecyclerView plans, int position) {
        // Scrolling first lets the layout pass bind the card at this position rather than only the
        // first ones.
        plans.scrollToPosition(position);
        // The width is exact at 1080 and the height unspecified, so each card takes the full
        // width.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        plans.layout(0, 0, 1080, 1920);
        return plans.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Requires a measure and layout pass first; otherwise the holder is null and this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Row 1 of the payment list is the coin option, and its title ends with the app's stored coin
     * balance.
     */
    private void chooseCoins(PaymentWayActivity payment) throws InterruptedException {
        RecyclerView list = payment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_payment_way_title);
        // This checks the app's value of 25.0, which is why the second coin payment resets it to
        // 25.0 even though the server holds 5.
        assertTrue(title.getText().toString().endsWith("25.0"));
        // Tapping the row's root selects the coin option; done then submits the payment.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.constraint_item_payment_way_root));
        click(payment.doneButton);
    }
}
