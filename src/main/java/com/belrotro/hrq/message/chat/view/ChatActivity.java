/*
 * Chat screen that takes the peer's id and name from the route extras and hosts an
 * EaseChatFragment for that conversation. initView injects the extras, passes them to the fragment
 * as "userId" and "userName", and adds the fragment to frame_chat_content; back presses are
 * forwarded to that fragment.
 */
package com.belrotro.hrq.message.chat.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.message.R;
import com.hyphenate.easeui.ui.EaseChatFragment;

import app.feature.module.message.chat.presenter.ChatPresenter;
import app.feature.module.message.chat.view.IChatView;
import dagger.internal.Preconditions;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

/**
 * 聊天界面
 */
@Route(path = "/message/ChatActivity")
public class ChatActivity extends BaseActivity implements IChatView {

    public ChatPresenter chatPresenter;

    public String chatId;
    public String chatName;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        if (chatPresenter == null) {
            ChatPresenter instance = new ChatPresenter(this);
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
            chatPresenter = instance;
        }
        return chatPresenter;
    }

    @Override
    public void initView() {
        // Must run before the Bundle is built, otherwise chatId and chatName are still null when
        // they are copied into the fragment arguments.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_chat);
        Bundle args = new Bundle();
        args.putString("userId", chatId);
        args.putString("userName", chatName);
        chatFragment = new EaseChatFragment();
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_chat_content, chatFragment).commit();
    }

    @Override
    public void initData() {
    }

    public EaseChatFragment chatFragment;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes is left to the fragment.
        chatFragment.onBackPressed();
    }
}
