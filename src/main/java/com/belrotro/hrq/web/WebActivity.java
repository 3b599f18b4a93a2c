/*
 * Shows a web page in a WebView whose address, title and flags are injected from the Intent by
 * ARouter in initView, where the layout's views are also looked up. initData relies on those
 * fields and views: it sets up the title bar, pull-to-refresh, both WebView clients and the
 * settings, then loads the page. Links with three app schemes open outside through an ACTION_VIEW
 * Intent, and other links load in place. A file chooser opened by the page leaves its callback in
 * a field that onActivityResult answers later. Back steps through page history first, and an
 * OverEvent posted on EventBus closes the activity.
 */
package com.belrotro.hrq.web;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import common.util.AppUtils;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import app.web.bridge.OverEvent;
import app.web.bridge.WebBridge;
import com.belrotro.hrq.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/WebActivity")
public class WebActivity extends BaseActivity {

    /**
     * Page address that initData loads, taken from the Intent extra keyed "Constant".
     */
    public String url;

    public String title;

    /**
     * Kept as true when the Intent has no ShowTitle extra, because injection passes this value as
     * the fallback.
     */
    public boolean showTitle = true;

    /**
     * Drives whether pull-to-refresh is enabled, and defaults to true in the same way as
     * showTitle.
     */
    public boolean refreshEnabled = true;

    public WebView webView;
    public TextView titleView;
    public ProgressBar progressBar;
    public RelativeLayout titleLayout;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Pending upload callback handed over by the page's file chooser. onActivityResult answers it,
     * and onDestroy drops it.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void initData() {
        if (showTitle) {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        refreshLayout.setEnabled(refreshEnabled);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 only stops the refresh spinner. A lower value, such as 40, keeps
                // the spinner running and sets the bar to 40.
                if (newProgress == 100) {
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setRefreshing(true);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stores the callback for onActivityResult. Returning true tells the WebView that
                // the app will deliver the chosen files itself.
                WebActivity.this.filePathCallback = filePathCallback;
                AppUtils.selectImage(getActivity(), 1);
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false, which leaves the load to the WebView.
                if (null == url) return false;
                try {
                    // A WebView cannot load these schemes, so they go to whichever installed app
                    // handles them, and returning true stops the WebView from trying.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("tel:")
                    )
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;//没有安装该app时，返回false
                }

                // URLs that contain this host are loaded in place with an extra Referer header,
                // and every other URL is loaded in place without one. Returning true in both
                // branches means the WebView never navigates on its own.
                if (url.contains("wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://merchant.example");
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        refreshLayout.setColorSchemeResources(R.color.blue);
        // Turns on DOM storage and JavaScript before the first load. Wide viewport with overview
        // mode fits wide pages to the screen width.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        // Exposes a WebBridge object to page scripts under the name question.
        webView.addJavascriptInterface(new WebBridge(), "question");
        // Swiping down reloads the current page, and onProgressChanged switches the spinner off
        // again at 100.
        refreshLayout.setOnRefreshListener(() -> webView.reload());
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so receiver gets OverEvent only while the
        // activity is alive.
        EventBus.getDefault().register(this);
        // Injection fills url, title and the two flags that initData reads.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_web);

        webView = findView(R.id.webView);
        titleView = findView(R.id.title_text);
        progressBar = findView(R.id.progress_bar);
        titleLayout = findView(R.id.title_layout);
        refreshLayout = findView(R.id.refreshLayout);
        // Only the back icon is wired. Tapping it closes the page without walking the WebView
        // history, unlike the back key.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (R.id.back_icon == v.getId()) {
                    finish();
                }
            }
        }, R.id.back_icon);
    }

    /**
     * Returns the given presenter unchanged, so this page adds none of its own.
     */
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10086 with a pending callback is handled. Success delivers the picked
        // URIs, and any other result code delivers null so the page's chooser is released.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10086 && this.filePathCallback != null) {
                List<Uri> uri = data.getParcelableArrayListExtra("extra_result_selection");
                // A missing or empty selection list returns without answering the callback.
                if (uri == null || uri.size() <= 0) return;
                // Copies the list into the array form the callback takes; for example, two picked
                // images give a two-element array.
                Uri[] pathList = new Uri[uri.size()];
                for (int i = 0; i < uri.size(); i++) {
                    pathList[i] = uri.get(i);
                }
                this.filePathCallback.onReceiveValue(pathList);
            }
        } else {
            if (requestCode == 10086 && this.filePathCallback != null) {
                this.filePathCallback.onReceiveValue(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first, and only on the first page does it fall through
        // to closing the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Detaches the WebView from its parent before stopping it, blanking it and destroying it,
        // so no layout still holds a destroyed view.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.destroy();
        }

        // Drops the pending chooser callback without answering it.
        if (filePathCallback != null) {
            filePathCallback = null;
        }
        super.onDestroy();
    }


    /**
     * Any OverEvent posted on EventBus closes this page, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(OverEvent entity) {
        finish();
    }
}
