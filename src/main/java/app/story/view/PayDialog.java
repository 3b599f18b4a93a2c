/*
 * Shows a payment prompt pinned to the bottom of the screen. The prompt can't be cancelled.
 * Confirming routes to a payment-method screen with the amount, a fixed order type and the circle
 * and placard ids. Closing it or pressing back finishes the host activity. The caller must set
 * totalSum, circleId and placardId before the confirm tap, because they are read only when the
 * click happens.
 */
package app.story.view;

import com.alibaba.android.arouter.facade.Postcard;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.listener.SafeClickListener;
import app.model.BaseDialog;
import app.base.presenter.ViewPresenter;
import app.route.Router;

import com.belrotro.hrq.tribe.R;

import java.util.HashMap;
import java.util.Map;

public class PayDialog extends BaseDialog {
    public TextView payTitle;
    public TextView payPrice;

    // 交易金额
    public double totalSum;
    // 圈子ID
    public String circleId;
    // 心得ID
    public String placardId;

    public PayDialog(Context activity) {
        super(activity, 0);
    }

    @Override
    public void initView() {
        setContentAndSize(cn.com.eldarix.base.R.layout.multi_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width, height wrapped to content, anchored to the bottom edge with a bottom-to-top
        // animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(cn.com.eldarix.base.R.style.dialog_animation_bottom_to_up);
        // Outside touches and cancel are both disabled, so the only ways out are the close button,
        // back or confirm.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the whole host activity, not just the dialog, and this runs even though
        // the dialog is not cancelable.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_story_pay);
        payTitle = findViewById(R.id.tv_story_pay_title);
        payPrice = findViewById(R.id.tv_story_pay_price);
        // One listener serves both ids passed in the array below and branches on the clicked
        // view's id.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_story_pay_close) {
                    activity.finish();
                } else if (id == R.id.tv_story_pay_done) {
                    // The ids travel as a map passed as an object extra; a null id is stored in
                    // the HashMap as a null value.
                    Map<String, String> parameter = new HashMap<>();
                    parameter.put("circle_id", circleId);
                    parameter.put("placard_id", placardId);
                    Router.PostcardBuilder navigation = Router.getInstance().newPostcard("/mine/PaymentWayActivity");
                    navigation.withDefaultTransition();
                    Postcard postcard = navigation.postcard;
                    postcard.withDouble("TotalSum", totalSum);
                    postcard.withString("OrderType", "7");
                    postcard.withObject("Parameter", parameter);
                    // Started for a result with request code 10010, so the outcome returns to the
                    // host activity's onActivityResult, not to this dialog.
                    postcard.navigation(activity, 10010);
                }
            }
        }, new int[]{R.id.iv_story_pay_close, R.id.tv_story_pay_done});
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }
}
