/*
 * Loads a member's own info for one tribe and lets them edit the name shown for that tribe.
 * loadTribeInfo posts the token and circle id to cirMe/personalInfo and hands the data to the
 * TribeMeView. openAliasEditor opens the alias editor page; when it returns OK, onActivityResult
 * shows the new text at once and posts it to cirMe/editCircleName. setTribeId has to be called
 * before the editor returns, because that update sends the stored tribeId.
 */
package app.tribe.alias;

import com.alibaba.android.arouter.facade.Postcard;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.TribeMeInfoModel;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import router.RouterFacade;
import app.tribe.alias.view.TribeMeView;

import okhttp3.Response;

public class AliasPresenter extends DoubleBackExitPresenter implements AliasView {

    public TribeMeView view;
    public String tribeId;

    public AliasPresenter(TribeMeView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is treated as an alias edit, whatever its request code. A cancelled editor
        // changes nothing, either on screen or on the server.
        if (resultCode != Activity.RESULT_OK) return;
        String content = data.getStringExtra("Content");
        // The view is updated before the request is sent, so the new alias shows even if the
        // server rejects it.
        view.showAlias(content);
        updateCircleName(tribeId, content);
    }

    public void setTribeId(String tribeId) {
        this.tribeId = tribeId;
    }

    public void openAliasEditor(String name) {
        // Request code 10011. The edited text comes back in the "Content" extra that
        // onActivityResult reads.
        Postcard postcard = RouterFacade.build("/mine/AliasActivity").postcard;
        postcard.withString("Name", name);
        postcard.navigation(getActivity(), 10011);
    }

    public void loadTribeInfo(String tribeId) {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("cirMe/personalInfo");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        params.initParams();
        params.params.put("circle_id", tribeId);
        params.callback = new HttpCallback<BaseModel<TribeMeInfoModel>>(getContext()) {
            @Override public void onSuccess(Response response, BaseModel<TribeMeInfoModel> result) {
                if (TextUtils.equals("200", result.getErr_code())) {
                    view.showTribeInfo(result.getData());
                }
                // The server message is toasted on every reply, successful or not; only code "200"
                // updates the view.
                showToast(result.getErr_msg());
            }
        };
        HttpClient.getInstance().request(params);
    }

    public void updateCircleName(String circleId, String name) {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("cirMe/editCircleName");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        params.initParams();
        params.params.put("circle_id", circleId);
        params.initParams();
        params.params.put("circle_name", name);
        params.callback = new HttpCallback<BaseModel<String>>(getContext()) {
            @Override public void onSuccess(Response response, BaseModel<String> result) {
                TextUtils.equals("200", result.getErr_code());
                showToast(result.getErr_msg());
            }
        };
        HttpClient.getInstance().request(params);
    }
}
