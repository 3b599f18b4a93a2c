/*
 * Drives the profile tab. It fills MineView from the cached UserInfo in AppUtils and opens each
 * sub-screen through the router. A TribeAckResult event sets needRefresh, and the next load()
 * fetches "mem/info". UserInfoLoadCallback then saves the new UserInfo, calls refreshViews() and
 * clears the flag. Without that event, load() only redraws from the cache, so a cached UserInfo
 * must exist before any refresh.
 */
package app.mine.main.presenter;

import com.alibaba.android.arouter.facade.Postcard;

import common.util.AppUtils;

import cn.net.eldarix.base.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.presenter.BaseLifecyclePresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.result.model.tribe.TribeAckResult;
import app.route.Router;
import app.mine.main.view.MineView;
import router.RouterFacade;

public class MinePresenter extends BaseLifecyclePresenter implements MinePresenterContract {
    public MineView view;
    /**
     * Set by receiver() and cleared by UserInfoLoadCallback.release(). While it is false, load()
     * makes no network call.
     */
    public boolean needRefresh;

    public MinePresenter(MineView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void load() {
        super.load();
        // user info is fetched again only after a TribeAckResult event
        if (needRefresh) {
            // The token is read once and handed to the callback, so the saved UserInfo carries the
            // token this request actually sent.
            String token = AppUtils.getToken();

            RequestParams request = new RequestParams();
            request.tag = this;
            request.setPath("mem/info");
            request.shouldCache = false;
            request.initParams();
            request.params.put("token", token);

            request.callback = new UserInfoLoadCallback(this, getContext(), token);
            HttpClient.getInstance().request(request);
        } else {
            // With no pending event, the view is redrawn from the cached UserInfo only.
            refreshViews();
        }
    }

    @Override
    public void firstLoad() {
        // The first load never uses the network. It shows whatever user info is already cached.
        refreshViews();
    }

    @Override
    public void reload() {

    }

    /**
     * Only marks the data as stale. The fetch waits for the next load() call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeAckResult result) {
        needRefresh = true;
    }

    public void openUserInfo() {
        RouterFacade.build("/mine/UserInfoActivity")
                .postcard
                .navigation();
    }

    public void openWallet() {
        RouterFacade.build("/mine/WalletActivity")
                .postcard
                .navigation();
    }

    public void openCoin() {
        RouterFacade.build("/mine/CoinActivity")
                .postcard
                .navigation();
    }

    public void openVip() {
        RouterFacade.build("/mine/VipActivity")
                .postcard
                .navigation();
    }

    public void openFavorites() {
        RouterFacade.build("/mine/FavoritesActivity")
                .postcard
                .navigation();
    }

    public void openDraft() {
        RouterFacade.build("/mine/DraftActivity")
                .postcard
                .navigation();
    }

    public void openInform() {
        RouterFacade.build("/mine/InformActivity")
                .postcard
                .navigation();
    }

    public void openSetting() {
        RouterFacade.build("/mine/SettingActivity")
                .postcard
                .navigation();
    }

    public void openHelp() {
        RouterFacade.build("/mine/HelpActivity")
                .postcard
                .navigation();
    }

    public void openAvatarImage() {
        // The image screen takes a list of paths. Here the list holds just the current avatar.
        List<String> images = new ArrayList<>();
        images.add(AppUtils.getUserInfo().getPortrait());

        Router.PostcardBuilder postcardBuilder = Router.getInstance().newPostcard("/app/ImageActivity");
        // The postcard builder's default transition is applied before the postcard is taken from
        // it and sent.
        postcardBuilder.withDefaultTransition();
        Postcard postcard = postcardBuilder.postcard;
        postcard.withObject("Path", images);
        postcard.navigation();
    }

    /**
     * Reads the cached UserInfo and pushes avatar, name, VIP value, wallet and coin into the view.
     * The wallet and coin values are turned into text with String.valueOf.
     */
    public final void refreshViews() {
        UserInfo userInfo = AppUtils.getUserInfo();
        view.setAvatar(userInfo.getPortrait());
        view.setName(userInfo.getNickname());
        view.setVip(userInfo.getVip());
        view.setWallet(String.valueOf(userInfo.getRedgill()));
        view.setCoin(String.valueOf(userInfo.getIntegral()));
    }
}
