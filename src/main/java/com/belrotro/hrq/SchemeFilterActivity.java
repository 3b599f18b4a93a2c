/*
 * Deep-link entry point. It passes the incoming Intent's URI to ARouter and copies every query
 * parameter onto the route as a string extra. It then navigates and finishes itself, so it does
 * not remain on the back stack.
 */
package com.belrotro.hrq;

import android.content.Intent;
import android.net.Uri;

import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeFilterActivity extends BaseActivity {

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Returns the given presenter unchanged, because this screen has no logic of its own.
        return presenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.layout_splash);

        Intent intent = getIntent();
        Uri uri = intent.getData();

        Postcard postcard = ARouter.getInstance().build(uri);
        // the link's query (TribeId=..&PostsId=..) goes along as the screen's extras
        if (uri != null) for (String key : uri.getQueryParameterNames()) postcard.withString(key, uri.getQueryParameter(key));
        postcard.navigation();

        finish();
    }

    @Override
    public void initData() {
    }
}
