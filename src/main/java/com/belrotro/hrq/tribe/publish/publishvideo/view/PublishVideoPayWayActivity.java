/*
 * Lets the user pick one of two pay options, "1" or "2", starting from savedPayWay, and returns
 * the choice as the "Status" extra with RESULT_OK. Switching away from a saved option asks for
 * confirmation once; after that, later switches apply directly. The confirm button is enabled only
 * while the selection differs from the saved option.
 */
package com.belrotro.hrq.tribe.publish.publishvideo.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.easeui.R;

import app.ui.listener.SafeClickListener;
import app.model.BaseActivity;
import app.base.presenter.DoubleBackExitPresenter;
import app.ui.dialog.ios.IosDialog;
import app.ui.dialog.ios.IosDialogParams;

@Route(path = "/app/PublishVideoPayWayActivity")
public class PublishVideoPayWayActivity extends BaseActivity {

    public String savedPayWay;

    public ImageView payWayOneIcon;
    public ImageView payWayTwoIcon;
    public TextView confirmButton;

    public String selectedPayWay;

    /**
     * Cleared after the first confirmed change, so later switches skip the dialog.
     */
    public boolean needConfirm = true;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter defaultPresenter) {
        return defaultPresenter;
    }

    @Override
    public void initData() {
      // Applies the saved option. payway equals savedPayWay here, so no dialog opens. With no
      // saved option, applyPayWay(null) changes neither icon, and because null equals null it
      // leaves the confirm button disabled.
      confirmPayWayChange(savedPayWay);
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_publish_video_pay_way);

        payWayOneIcon = findView(R.id.iv_publish_video_pay_way_per);
        payWayTwoIcon = findView(R.id.iv_publish_video_pay_way_single);
        confirmButton = findView(R.id.tv_publish_video_pay_way_done);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                switch (v.getId()){
                    case R.id.iv_publish_video_pay_way_back:
                        finish();
                        break;
                    case R.id.constraint_publish_video_pay_way_per:
                        selectPayWay(PublishVideoPayWayActivity.this, "1");
                        break;
                    case R.id.constraint_publish_video_pay_way_single:
                        selectPayWay(PublishVideoPayWayActivity.this, "2");
                        break;
                    case R.id.tv_publish_video_pay_way_done:
                        // The button is disabled while the selection matches the saved option, so
                        // the result carries a changed value.
                        Intent intent = new Intent();
                        intent.putExtra("Status", selectedPayWay);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        },R.id.iv_publish_video_pay_way_back,R.id.constraint_publish_video_pay_way_per,R.id.constraint_publish_video_pay_way_single,R.id.tv_publish_video_pay_way_done);

    }


    /**
     * Static wrapper that takes the activity explicitly and forwards to confirmPayWayChange.
     */
    public static void selectPayWay(PublishVideoPayWayActivity activity, String payway){
        activity.confirmPayWayChange(payway);
    }

    public final void confirmPayWayChange(String payway){
        // The dialog appears only when a saved pay way exists, the choice differs from it and no
        // change has been confirmed yet. Cancelling leaves the selection as it was.
        if (!TextUtils.isEmpty(savedPayWay) && !TextUtils.equals(payway, savedPayWay) && needConfirm){
            IosDialogParams params = new IosDialogParams(getContext(),false);
            params.setMessage("已有保存的付费方式，是否确认更改？");
            String cancelString = params.getContext().getString(R.string.cancel);
            params.setNegativeText(cancelString);
            params.setNegativeListener(null);
            IosDialog.ButtonListener okListener = dialog -> {
                needConfirm = false;
                applyPayWay(payway);
            };
            String okString = params.getContext().getString(R.string.ok);
            params.setPositiveText(okString);
            params.setPositiveListener(okListener);
            new IosDialog(params).show();
        }else {
            applyPayWay(payway);
        }
    }

    /**
     * Values other than "1" and "2" change neither icon but are still stored as the selection.
     */
    public final void applyPayWay(String payway){
        selectedPayWay = payway;
        if (TextUtils.equals(payway,"1")){
            payWayOneIcon.setImageResource(R.mipmap.payment_select_1);
            payWayTwoIcon.setImageResource(R.mipmap.payment_select_0);
        }else if (TextUtils.equals(payway,"2")) {
            payWayOneIcon.setImageResource(R.mipmap.payment_select_0);
            payWayTwoIcon.setImageResource(R.mipmap.payment_select_1);
        }
        // Choosing the saved option again disables confirmation and greys out the button text.
        if (TextUtils.equals(selectedPayWay, savedPayWay)){
            confirmButton.setEnabled(false);
            confirmButton.setTextColor(ContextCompat.getColor(this, R.color.c_B8B8B8));
        }else {
            confirmButton.setEnabled(true);
            confirmButton.setTextColor(ContextCompat.getColor(this,R.color.c_333333));
        }
    }

}
