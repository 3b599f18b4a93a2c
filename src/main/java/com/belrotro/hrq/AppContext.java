/*
 * Global app setup. A static block registers pull-to-refresh header and footer factories that
 * every SmartRefreshLayout uses by default. onCreate first runs the base application's setup,
 * forces debug mode off and initializes routing. It then builds one EMOptions object and starts
 * both the Hyphenate chat client and EaseUI with it.
 */
package com.belrotro.hrq;

import android.content.Context;

import app.MainApplication;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import common.util.AppUtils;

public class AppContext extends MainApplication {

    static {
        /*
         * 设置全局默认的刷新头和刷新尾
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Registered in a static block so the factories exist from class load, before any
            // refresh layout asks for a header or footer.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Only the footer changes its drawable size, to 20; the header keeps the library
                // defaults.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Debug mode is forced off on every start, whatever the build.
        AppUtils.debugMode = false;
        initRouter();
        EMOptions options = new EMOptions();
        // Friend invitations are not accepted automatically.
        options.setAcceptInvitationAlways(false);
        //附件自动上传到服务器
        options.setAutoTransferMessageAttachments(true);
        //自动下载缩略图
        options.setAutoDownloadThumbnail(true);
        //EMClient.getInstance()获取实例
        EMClient.getInstance().init(this, options);
        EMClient.getInstance().setDebugMode(false);

        // EaseUI starts after EMClient and receives the same options object, so both use the
        // attachment upload and thumbnail download settings set above.
        EaseUI.getInstance().init(this, options);
    }
}
