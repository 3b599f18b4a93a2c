/*
 * Drives the tribe home screen from a TribeHomeModel that setupHome stores. That model feeds the
 * card, share, info and quit actions, and the card, share and quit actions return early while it
 * is null. Quitting shows a confirm dialog whose OK button posts to cir/signOut, and a "200" reply
 * posts a TribeStatusResult on the default EventBus. A TribeHomeResult event, handled on the main
 * thread, loads the background image and hands its model to the view.
 */
package tribe.home.presenter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.ShareParameterModel;
import cn.net.eldarix.base.model.TribeHomeModel;

import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.tribesettings.adapter.TribeSettingsAdapter;

import app.result.model.tribe.TribeHomeResult;
import app.result.model.tribe.TribeStatusResult;
import app.base.presenter.DoubleBackExitPresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.ui.dialog.ios.IosDialog;
import app.ui.dialog.ios.IosDialogParams;
import app.route.Router;
import tribe.home.view2.TribeHomeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.Postcard;

public class TribeHomePresenter extends DoubleBackExitPresenter implements TribeHomePresenterContract {

    /**
     * Assigned in this class only by setupHome, and null before that call.
     */
    public TribeHomeModel tribeHome;
    /**
     * Same object as the view given to the base class, kept with its TribeHomeView type for the
     * recycler and background accessors.
     */
    public TribeHomeView homeView;

    public TribeHomePresenter(TribeHomeView view) {
        super(view);
        this.homeView = view;
    }

    public void setupHome(TribeHomeModel model) {
        tribeHome = model;

        // Six empty-string entries, so the row holds six items whatever the model contains.
        List<String> avatars = new ArrayList<>();
        for (int i = 0; i < 6; i++) avatars.add("");
        TribeSettingsAdapter adapter = new TribeSettingsAdapter(avatars);

        // Horizontal and not reversed, so the row scrolls sideways from the start edge.
        homeView.getRecyclerView().setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        );
        homeView.getRecyclerView().setAdapter(adapter);
    }

    public void openTribeCard() {
        if (tribeHome == null) return;
        // The whole model goes to the card screen under the TribeHomeModel key.
        Postcard postcard = Router.getInstance().newPostcard("/tribe/TribeCardActivity").postcard;
        postcard.withObject("TribeHomeModel", tribeHome);
        postcard.navigation();
    }

    public void shareTribe() {
        if (tribeHome == null) return;
        // Values are URI-encoded, and a null field becomes the text "null". For example, name
        // "A", portrait "p.png" and id "7" give
        // /tribe/TribeHomeActivity?TribeName=A&Avatar=p.png&TribeId=7.
        String parameter = String.format(
                "/tribe/TribeHomeActivity?TribeName=%s&Avatar=%s&TribeId=%s",
                Uri.encode(tribeHome.getName()),
                Uri.encode(tribeHome.getPortrait()),
                Uri.encode(tribeHome.getId())
        );

        // Title and description come straight from the model, and the encoded route built above is
        // the parameter the share screen receives.
        ShareParameterModel model = new ShareParameterModel();
        model.setTitle(tribeHome.getName());
        model.setDescribe(tribeHome.getDescribe());
        model.setParameter(parameter);

        Router.PostcardBuilder request = Router.getInstance().newPostcard("/app/ShareActivity");
        // Only this navigation in the class asks the router for its default transition.
        request.withDefaultTransition();
        Postcard postcard = request.postcard;
        postcard.withObject("Share", model);
        postcard.navigation();
    }

    public void openTribeInfo() {
        // Started for a result with request code 10010 from the current activity, passing the
        // model under the Tribe key.
        Postcard postcard = Router.getInstance().newPostcard("/tribe/TribeInfoActivity").postcard;
        postcard.withObject("Tribe", tribeHome);
        postcard.navigation(getActivity(), 10010);
    }

    public void confirmQuit() {
        if (tribeHome == null) return;
        // The message warns that the entry fee of a paid circle is not refunded. Cancel has no
        // listener and just closes the dialog, while OK calls signOut.
        IosDialogParams params = new IosDialogParams(getContext(), false);
        params.setMessage("收费圈不退还入圈金额，是否确认退出？");
        params.setNegativeText(params.getContext().getString(R.string.cancel));
        params.setNegativeListener(null);
        params.setPositiveText(params.getContext().getString(R.string.ok));
        params.setPositiveListener(new IosDialog.ButtonListener() {
            @Override
            public void onButtonClick(IosDialog dialog) {
                signOut();
            }
        });
        new IosDialog(params).show();
    }

    /**
     * Sends the quit request for the current tribe id with fixed values type "1" and is_over "0".
     * It reads tribeHome.getId(), so tribeHome must already be set; confirmQuit checks this before
     * showing the dialog.
     */
    public final void signOut() {
        String url = "cir/signOut";
        RequestParams params = new RequestParams();
        params.setPath(url);
        String token = AppUtils.getToken();
        // initParams runs before every put, so params exists whichever put comes first.
        params.initParams();
        params.params.put("token", token);
        String circleId = tribeHome.getId();
        params.initParams();
        params.params.put("circle_id", circleId);
        params.initParams();
        params.params.put("type", "1");
        params.initParams();
        params.params.put("is_over", "0");

        // A "200" err_code posts a TribeStatusResult on the default EventBus, and the err_msg
        // toast is shown in both cases.
        params.callback = new HttpCallback<BaseModel>(getContext()) {
            @Override
            public void onSuccess(Response http, BaseModel response) {
                // 解析成功，可获取详细的业务相关信息
                if (TextUtils.equals("200", response.getErr_code())) {
                    EventBus.getDefault().post(new TribeStatusResult());
                }
                TribeHomePresenter.this.showToast(response.getErr_msg());
            }

        };

        HttpClient.getInstance().request(params);
    }

    /**
     * Runs on the main thread because it updates views. It uses event.model for display but does
     * not store it in tribeHome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeHomeResult event) {
        AppUtils.loadImage(getContext(), event.model.getBackground(), homeView.getBackgroundView());
        homeView.showTribe(event.model);
    }
}
