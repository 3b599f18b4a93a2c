/*
 * Drives a tribe's home screen. setTribeId builds an empty pager adapter, binds it to the view's
 * tabs and loads cir/home. A 200 reply stores the tribe, shows it and rebuilds one post-list page
 * per category, with an added "all" tab first; a 301 reply sends the user to the join page.
 * EventBus events update the shown tribe, reload it or close the screen. Activity results are
 * either a picked video to publish or are passed on to the visible page.
 */
package app.tribe.home;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.Postcard;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.TribeHomeModel;

import com.belrotro.hrq.tribe.R;

import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseFragment;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.pager.PostsPagerAdapter;
import app.result.model.tribe.TribeHomeResult;
import app.result.model.tribe.TribeListResult;
import app.result.model.tribe.TribeStatusResult;
import app.route.Router;
import router.RouterFacade;
import publish.posts.dialog.PostWayDialog;
import tribe.home.view.TribeHomeView;
import tribe.home.view.TribePostFragment;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends DoubleBackExitPresenter implements HomeView {

    public PostWayDialog joinDialog;
    public PostsPagerAdapter tabAdapter;

    public TribeHomeModel tribeHome;
    public String tribeId;

    public List<BaseFragment> fragments;

    public TribeHomeView view;

    public HomePresenter(TribeHomeView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        // Request 10087 returns picked media paths; only the first path is used.
        if (requestCode == 10087) {
            List<String> result = data.getStringArrayListExtra("extra_result_selection_path");
            if (result == null || result.size() <= 0) return;
            final String path = result.get(0);
            // The player is used only to read the duration. It is released at once for short
            // clips, or in the callback passed to postcard.navigation otherwise.
            final MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(path);
                player.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                player.release();
                return;
            }
            long duration = player.getDuration();
            // getDuration is in milliseconds, so a clip must be longer than 8 s. A clip of 8000 ms
            // is rejected with a toast; one of 8001 ms goes on to publishing.
            if (duration <= 8000) {
                player.release();
                showToast("视频的长度必须大于8秒");
                return;
            }

            Postcard postcard = RouterFacade.build("/app/PublishVideoActivity").postcard;
            postcard.withString("Path", path);
            postcard.withString("TribeId", tribeId);
            postcard.withLong("Duration", duration);
            // Releasing in every callback frees the player whether navigation arrives, finds no
            // route or is interrupted.
            postcard.navigation(getContext(), new NavCallback() {
                @Override
                public void onArrival(Postcard card) {
                    player.release();
                }

                @Override
                public void onLost(Postcard card) {
                    player.release();
                }

                @Override
                public void onInterrupt(Postcard card) {
                    player.release();
                }
            });
        }
        // Reached for every OK result that did not return early above, including 10087 after the
        // publish page is opened. The page at the pager's current index gets the result, which
        // relies on fragments matching the adapter's pages.
        if (fragments != null) {
            BaseFragment fragment = fragments.get(view.getViewPager().getCurrentItem());
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setTribeId(String id) {
        this.tribeId = id;

        // setVideoTabs later swaps in a new list and reads tabAdapter, so this setup must run
        // before any loadHomeData, including one triggered by an event.
        fragments = new ArrayList<>();
        tabAdapter = new PostsPagerAdapter(view.getPresenter(), fragments, new ArrayList<>());
        view.getViewPager().setOffscreenPageLimit(2);
        view.getViewPager().setAdapter(tabAdapter);
        view.getTabLayout().setupWithViewPager(view.getViewPager());
        loadHomeData();
    }

    public void openJoinPage() {
        Postcard postcard = RouterFacade.build("/tribe/JoinActivity").postcard;
        postcard.withString("TribeId", tribeId);
        // The home screen closes only once the join page has actually opened.
        postcard.navigation(getContext(), new NavCallback() {
            @Override
            public void onArrival(Postcard card) {
                finishActivity();
            }
        });
    }

    public void openSearch() {
        // Uses the loaded tribe's own id, or an empty id if home data has not arrived yet.
        String tribeId = tribeHome != null ? tribeHome.getId() : "";
        Router.PostcardBuilder navigation = Router.getInstance().newPostcard("/tribe/SearchPostsActivity");
        navigation.withTransition(R.anim.dialog_anim_in, R.anim.dialog_anim_out);
        Postcard postcard = navigation.postcard;
        postcard.withString("TribeId", tribeId);
        postcard.navigation();
    }

    public void openSettings() {
        Postcard postcard = RouterFacade.build("/tribe/TribeSettingsActivity").postcard;
        postcard.withObject("Tribe", tribeHome);
        postcard.navigation();
    }

    public void showInviteDialog() {
        // Needs tribeHome to be loaded. The dialog is built once with the id, name and uid of that
        // moment and then reused, so later changes to the tribe do not reach it.
        if (joinDialog == null) {
            joinDialog = new PostWayDialog(getContext(), tribeId, tribeHome.getName(), tribeHome.getUid());
        }
        joinDialog.show();
    }

    public final void loadHomeData() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("cir/home");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        params.initParams();
        params.params.put("circle_id", tribeId);
        params.callback = new HttpCallback<BaseModel<TribeHomeModel>>(getContext()) {
            @Override public void onSuccess(Response response, BaseModel<TribeHomeModel> result) {
                // A 200 reply without data falls through to the toast branch, the same as any code
                // other than 301.
                if (TextUtils.equals("200", result.getErr_code()) && result.getData() != null) {
                    tribeHome = result.getData();
                    view.showTribe(tribeHome);
                    setVideoTabs(result.getData().getVideoAndnovel());
                } else if (TextUtils.equals("301", result.getErr_code())) {
                    openJoinPage();
                } else {
                    showToast(result.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeHomeResult result) {
        // Replaces the model only; unlike a full loadHomeData, the tabs are not rebuilt.
        tribeHome = result.model;
        view.showTribe(tribeHome);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeListResult result) {
        // Any tribe list change triggers a full reload, which also rebuilds the tabs.
        loadHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeStatusResult result) {
        finishActivity();
    }

    public final void setVideoTabs(List<TribeHomeModel.VideoAndnovelBean> tabs) {
        List<String> titles = new ArrayList<>();
        // The added "all" tab has id and type "0" and is inserted into the given list itself, so
        // the server's list gains an entry. Example: two categories from the server give three
        // pages and three titles.
        TribeHomeModel.VideoAndnovelBean all = new TribeHomeModel.VideoAndnovelBean();
        all.setId("0");
        all.setType("0");
        all.setName("全部");
        if (tabs == null) tabs = new ArrayList<>();
        tabs.add(0, all);
        for (TribeHomeModel.VideoAndnovelBean tab : tabs) {
            titles.add(tab.getName());
        }
        fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            TribePostFragment fragment = new TribePostFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Type", tabs.get(i).getType());
            bundle.putString("DeputyId", tabs.get(i).getId());
            bundle.putString("TribeId", tribeId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        PostsPagerAdapter adapter = tabAdapter;
        adapter.titles = titles;
        List<BaseFragment> newFragments = fragments;
        // drop the fragments of the previous tabs before swapping in the new ones
        if (adapter.posts != null) {
            // Old pages are removed and the transaction is run at once, so they are gone before
            // the adapter is told about the new list.
            FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
            for (Fragment fragment : adapter.posts) {
                transaction.remove(fragment);
            }
            transaction.commit();
            adapter.fragmentManager.executePendingTransactions();
        }
        adapter.posts = newFragments;
        adapter.notifyDataSetChanged();
        // A limit equal to the page count keeps every page alive, so switching tabs never
        // recreates a post list. With three tabs the limit is 3.
        view.getViewPager().setOffscreenPageLimit(fragments.size());
    }

}
