/*
 * Runs the main screen. initData builds the four tab fragments, shows the first one and requests
 * version info. VersionCallback returns that info to checkVersion, which decides whether to show
 * the update dialog. selectTab switches tabs by hiding and showing fragments and capping their
 * lifecycle, so added fragments stay in place. onRestart refreshes the user info and reconnects
 * the chat client through loginIm. The presenter also forwards image-selection results and
 * EmptyResult events via the EventBus.
 */
package app.main2;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import common.util.AppUtils;

import cn.net.eldarix.base.model.VersionModel;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import app.R;
import app.base.presenter.DoubleBackExitPresenter;
import app.dialog.options.OptionsComponent;
import app.dialog.options.OptionsDialog;
import app.home.view.HomeFragment;
import app.message.MessageManager;
import app.mine.main.view.MineFragment;
import app.model.BaseFragment;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.recent.view.RecentFragment;
import app.result.model.EmptyResult;
import app.result.model.ListResult;
import app.tribe.category.CategoryFragment;
import app.version.update.VersionDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenter extends DoubleBackExitPresenter implements MainView {

    /**
     * This is the same view passed to the superclass. selectTab uses its getPresenter() to begin
     * fragment transactions.
     */
    public OptionsComponent view6;

    public MainPresenter(OptionsComponent view) {
        super(view);
        view6 = view;
    }

    /**
     * The tab on screen now. It is null until the first selectTab call, which initData makes.
     */
    public Fragment currentFragment;

    /**
     * Set by initData. selectTab indexes into it, so initData must run first, and the index must
     * be 0 to 3.
     */
    public BaseFragment[] fragments;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10086 returning RESULT_OK is handled. The selected paths are posted as
        // a ListResult with 1 as the second argument.
        if (requestCode == 10086) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
                EventBus.getDefault().post(new ListResult(paths, 1));
            }
        }
    }

    public void selectTab(int index) {
        // lastTab is the tab being switched to, not the one being left.
        Fragment lastTab = fragments[index];
        FragmentTransaction transaction = view6.getPresenter().beginTransaction();
        if (lastTab.isAdded()) {
            // For a tab already added, the current tab is hidden and capped at STARTED so it
            // pauses, and the target may reach RESUMED.
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED)
                    .setMaxLifecycle(lastTab, Lifecycle.State.RESUMED)
                    .hide(currentFragment)
                    .show(lastTab);
        } else {
            // On a first-time add, any previous tab is hidden and capped at STARTED. The new
            // fragment is added with its class name as the tag.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
                transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
            }
            transaction.add(R.id.content_container, lastTab, lastTab.getClass().getName());
        }
        // currentFragment is updated before commit(). The commit is carried out later on the main
        // thread, not right away.
        currentFragment = lastTab;
        transaction.commit();
    }


    /**
     * Refreshes user info, uncached, with the token from AppUtils.getToken(). UserInfoCallback also keeps that
     * token. Then runs loginIm.
     */
    @Override
    public void onRestart() {
        String token = AppUtils.getToken();
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("mem/info");
        params.shouldCache = false;
        params.initParams();
        params.params.put("token", token);
        params.callback = new UserInfoCallback(this, getContext(), token);
        HttpClient.getInstance().request(params);

        // loginIm runs straight after the request is queued and does not wait for the user-info
        // reply.
        loginIm();
    }

    /**
     * An existing session only registers the message listener. Otherwise this logs in as
     * AppUtils.getUserInfo().getId() and, on success, loads groups and conversations and registers
     * the listener.
     */
    public void loginIm() {
        if (EMClient.getInstance().isLoggedInBefore()) {
            MessageManager.registerListener();
            return;
        }
        // Logs in as the id from AppUtils.getUserInfo(), so saved user info must exist before this
        // runs.
        EMClient.getInstance().login(AppUtils.getUserInfo().getId(), "YOUR_IM_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loads groups and conversations from local storage, then adds the message
                // listener.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                MessageManager.registerListener();
                AppUtils.logDebug("登录聊天服务器成功！" + Thread.currentThread().getName());
            }
            @Override
            public void onProgress(int progress, String status) {

            }
            @Override
            public void onError(int code, String message) {
                // A failed login is only logged with its code. The next onRestart calls loginIm
                // again.
                AppUtils.logDebug("登录聊天服务器失败！:" + code);
            }
        });
    }

    public void initData() {

        // The array order sets the tab indexes: 0 home, 1 category, 2 recent, 3 mine.
        fragments = new BaseFragment[]{
                new HomeFragment(),
                new CategoryFragment(),
                new RecentFragment(),
                new MineFragment(),
        };
        // Tab 0 is shown before the version request is sent.
        selectTab(0);

        // Version request, sent uncached with the token and type "1". VersionCallback passes a
        // "200" result on to checkVersion.
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("home/version");
        params.shouldCache = false;
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        params.initParams();
        params.params.put("type", "1");
        params.callback = new VersionCallback(this, getContext());
        HttpClient.getInstance().request(params);
    }

    /**
     * Parses max and min as ints, so a non-numeric value throws NumberFormatException. If the
     * installed versionCode is at or above max, nothing is shown. Otherwise the dialog gets
     * versionCode >= min. For example, with min 5 and max 8: code 8 returns, code 6 passes true
     * and code 4 passes false.
     */
    public final void checkVersion(VersionModel versionModel) {
        if (versionModel == null) {
            return;
        }
        long versionCode = AppUtils.getVersionCode(getContext());
        int max = Integer.parseInt(versionModel.getMax());
        int min = Integer.parseInt(versionModel.getMin());
        if (versionCode >= max) {
            return;
        }
        new VersionDialog(getContext()).bindVersion(versionModel, versionCode >= min);
    }

    /**
     * Each EmptyResult posted on the EventBus opens a new OptionsDialog, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(EmptyResult event) {
        new OptionsDialog(getContext()).show();
    }
}
