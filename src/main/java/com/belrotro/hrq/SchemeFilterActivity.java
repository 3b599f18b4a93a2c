package com.belrotro.hrq;

import android.content.Intent;
import android.net.Uri;

import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeFilterActivity extends BaseActivity {

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        return presenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.layout_splash);

        Intent intent = getIntent();
        Uri uri = intent.getData();

        ARouter.getInstance().build(uri).navigation();

        finish();
    }

    @Override
    public void initData() {
    }
}
