/*
 * Lets a user choose a tip amount and pay it. showFor fills the recipient header from an
 * OrderResult and draws a random amount; the user can switch to a typed amount, which
 * updateDoneButton limits, and can toggle anonymity. Tapping done builds the reward parameters
 * from info and opens the payment route with request code 10012, so showFor must run before done
 * is tapped. submitReward takes the payment result Intent and posts the order id, token and
 * anonymity flag to rew/RewardInt, where GiveMoneyCallback handles the reply.
 */
package app.reward;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import common.util.AppUtils;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.view.ShapedImageView;

import app.model.BaseDialog;
import app.base.presenter.ViewPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.result.model.OrderResult;
import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;

import com.alibaba.android.arouter.facade.Postcard;
import router.RouterFacade;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class GiveMoneyDialog extends BaseDialog implements GiveMoneyView {

    /**
     * Preset amounts for random mode; when this is null or empty, randomizeAmount draws from 8 to
     * 1999 instead.
     */
    public String[] amounts;
    /**
     * True shows the drawn amount; false shows the editable amount field.
     */
    public boolean randomMode = true;
    public boolean anonymous;
    /**
     * The last drawn value as text, which is also what randomAmountText shows and what done sends
     * in random mode.
     */
    public String randomAmount;

    public EditText amountInput;
    public TextView randomAmountText;
    public ImageView anonymousIcon;
    public TextView switchModeText;
    public TextView doneButton;
    public TextView nameText;
    public ShapedImageView avatar;

    public OrderResult info;

    public GiveMoneyDialog(Context context, String[] amounts) {
        super(context, 0);
        this.amounts = amounts;
    }

    @Override
    public ViewPresenter createPresenter() {
        // No presenter is used; submitReward calls HttpClient directly.
        return null;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_give);

        amountInput        = (EditText) findViewById(R.id.et_give_money_other);
        randomAmountText   = (TextView) findViewById(R.id.tv_give_money_random);
        anonymousIcon      = (ImageView) findViewById(R.id.iv_give_anonymity);
        switchModeText     = (TextView) findViewById(R.id.tv_give_change);
        doneButton         = (TextView) findViewById(R.id.tv_give_done);
        nameText           = (TextView) findViewById(R.id.tv_give_name);
        avatar             = (ShapedImageView) findViewById(R.id.iv_give_avatar);

        final SafeClickListener listener = new SafeClickListener() {

            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_give_change) {
                    // Switching into random mode draws a fresh amount every time, so toggling back
                    // and forth changes the offered sum.
                    randomMode = !randomMode;
                    if (randomMode) {
                        randomizeAmount();
                        amountInput.setVisibility(View.GONE);
                        randomAmountText.setVisibility(View.VISIBLE);
                    } else {
                        amountInput.setVisibility(View.VISIBLE);
                        randomAmountText.setVisibility(View.GONE);
                    }
                    updateDoneButton(GiveMoneyDialog.this);
                    // The label names the other mode: in random mode it offers other_money,
                    // otherwise random_money.
                    switchModeText.setText(randomMode ? R.string.other_money : R.string.random_money);
                } else if (id == R.id.tv_give_done) {
                    String amount = randomMode ? randomAmountText.getText().toString() : amountInput.getText().toString();
                    // Empty text becomes 0; any other text must parse as an int, or parseInt
                    // throws NumberFormatException.
                    int intAmount = TextUtils.isEmpty(amount) ? 0 : Integer.parseInt(amount);
                    Map<String, String> params = new HashMap<>();
                    params.put("integral", String.valueOf(intAmount));
                    params.put("circle_id", info.circleId);
                    // An empty commentId selects status 1 keyed by placardId; otherwise status 2
                    // is keyed by commentId, so exactly one of the two ids is sent.
                    if (TextUtils.isEmpty(info.commentId)) {
                        params.put("status", "1");
                        params.put("placard_id", info.placardId);
                    } else {
                        params.put("status", "2");
                        params.put("comment_id", info.commentId);
                    }
                    Postcard postcard = RouterFacade.build("/mine/PaymentWayActivity").postcard;
                    // The int is widened to a double for TotalSum, so 50 becomes 50.0.
                    postcard.withDouble("TotalSum", intAmount);
                    postcard.withString("OrderType", "4");
                    // Anonymity is not part of these parameters; submitReward sends it later.
                    postcard.withObject("Parameter", params);
                    // The payment result comes back to activity under request code 10012.
                    postcard.navigation(activity, 10012);
                } else if (id == R.id.linear_give_anonymity) {
                    anonymous = !anonymous;
                    anonymousIcon.setImageResource(anonymous ? R.mipmap.payment_select_1 : R.mipmap.payment_select_0);
                } else if (id == R.id.iv_give_close) {
                    dismiss();
                }
            }
        };

        // All four views share one SafeClickListener, which tells them apart by view id.
        setClickListeners(listener, R.id.tv_give_change, R.id.tv_give_done, R.id.linear_give_anonymity, R.id.iv_give_close);

        amountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Rechecks the range on every edit so the button always reflects the current text.
                updateDoneButton(GiveMoneyDialog.this);
            }
        });
    }

    // A custom amount must lie between 8 and 2000
    public static void updateDoneButton(GiveMoneyDialog dialog) {
        // Random mode is always accepted. In custom mode, "7" or "2001" disables the button while
        // "8" and "2000" enable it, and the text colour and background follow the same flag.
        boolean enabled;
        if (dialog.randomMode) {
            enabled = true;
        } else {
            String text = dialog.amountInput.getText().toString();
            boolean notEmpty = !TextUtils.isEmpty(text);
            if (notEmpty) {
                int amount = Integer.parseInt(text);
                enabled = amount >= 8 && amount <= 2000;
            } else {
                enabled = false;
            }
        }
        int textColor = enabled ? R.color.c_FFFFFF : R.color.c_B8B8B8;
        int bg = enabled ? R.drawable.shape_a2d9f9_25 : R.drawable.shape_e3e3e3_25;
        dialog.doneButton.setEnabled(enabled);
        dialog.doneButton.setTextColor(ContextCompat.getColor(dialog.getContext(), textColor));
        dialog.doneButton.setBackgroundResource(bg);
    }

    public final void randomizeAmount() {
        Random r = new Random();
        if (amounts == null || amounts.length <= 0) {
            // nextInt(1992) yields 0 to 1991, so the result spans 8 to 1999; a draw of 0 gives 8.
            randomAmount = String.valueOf(r.nextInt(1992) + 8);
        } else {
            // Picks one preset uniformly by index; the string is shown as-is and parsed as an int
            // only when done is tapped.
            randomAmount = amounts[r.nextInt(amounts.length)];
        }
        randomAmountText.setText(randomAmount);
    }

    public void showFor(OrderResult info) {
        // nameText and avatar are assigned only in initView, so initView must have run by the time
        // these lines use them.
        show();

        this.info = info;
        // An anonymous flag of "1" replaces the recipient's name and portrait with placeholders.
        if (TextUtils.equals(info.anonymous, "1")) {
            nameText.setText(R.string.anonymity_user);
            avatar.setImageResource(R.mipmap.anonymity_avatar);
        } else {
            nameText.setText(info.nickname);
            AppUtils.loadImage(getContext(), info.portrait, avatar);
        }

        // Draws a new amount on every call, so reopening the dialog offers a different sum.
        randomizeAmount();
    }

    public void submitReward(Intent data) {
        // The payment result Intent must carry "OrderId"; its value is sent as order_no.
        String orderId = data.getStringExtra("OrderId");
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("rew/RewardInt");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        params.initParams();
        params.params.put("order_no", orderId);
        String anonymousFlag = anonymous ? "1" : "0";
        params.initParams();
        params.params.put("is_anonymous", anonymousFlag);
        // The callback holds this dialog so it can dismiss it and show the server message.
        params.callback = new GiveMoneyCallback(this, activity);
        HttpClient.getInstance().request(params);
    }
}
