/*
 * A share screen that receives a ShareParameterModel through router injection, lists share targets
 * in a RecyclerView and closes on the cancel button. Its presenter, created once in
 * createPresenter, reads the list through getRecyclerView and receives the model in initData.
 */
package com.belrotro.hrq.share.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.eldarix.base.model.ShareParameterModel;

import com.belrotro.hrq.R;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import app.share.presenter.ShareDialog;
import app.share.view.ShareDialogView;

import com.alibaba.android.arouter.launcher.ARouter;
import dagger.internal.Preconditions;

@Route(path = "/app/ShareActivity")
public class ShareActivity extends BaseActivity implements ShareDialogView {

    public ShareParameterModel shareModel;
    public ShareDialog sharePresenter;
    public RecyclerView shareList;

    //_______________Provide_______________//

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Creates one presenter per activity instance and returns that same one on later calls.
        if (sharePresenter == null) {
            ShareDialog created = new ShareDialog(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            sharePresenter = created;
        }
        return sharePresenter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return shareList;
    }

    //_______________ViewImplement_______________//
    @Override
    public void initData() {
        // shareModel stays null here if injection found no SerializationService.
        sharePresenter.init(shareModel);
    }

    @Override
    public void initView() {
        // Injects the router extras into shareModel before the layout is built and the list is
        // bound.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_share);
        shareList = (RecyclerView) findView(R.id.rv_share);

        // Only the cancel button is registered, so any click here just closes the screen.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        }, R.id.btn_cancel);
    }
}
