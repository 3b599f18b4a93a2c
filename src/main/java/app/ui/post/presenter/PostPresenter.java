/*
 * Runs post actions for a PostsMoreView: opening the report screen, deleting or collecting a post
 * through HTTP requests, and opening the share screen with a route built from the post. Delete and
 * collect send the token and the post id. When the response has error code "200", they call the
 * given PostActionCallback with the same index that was passed in, so the caller can update that
 * list row. The server's message is shown on every successful response.
 */
package app.ui.post.presenter;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;
import android.net.Uri;
import android.text.TextUtils;

import app.base.presenter.ViewPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.route.Router;
import app.ui.post.callback.PostActionCallback;
import app.posts.more.PostsMoreView;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.PostsModel;
import cn.net.eldarix.base.model.ShareParameterModel;

import okhttp3.Response;

/**
 * @describe:帖子功能控制器
 */
public class PostPresenter extends ViewPresenter implements PostContract {

    public PostPresenter(PostsMoreView view) {
        super(view);
    }

    public void reportPost(String postId, String type) {
        // The post id and the type are sent as string extras named Id and Type.
        Postcard postcard = RouterFacade.build("/mine/ReportActivity").postcard;
        postcard.withString("Id", postId);
        postcard.withString("Type", type);
        postcard.navigation(getContext(), null);
    }

    public void deletePlacard(String placardId, int index, PostActionCallback callback) {
        RequestParams request = RouterFacade.newRequest("pla/delPlacard");
        request.tag = this;
        String token = AppUtils.getToken();
        request.initParams();
        request.params.put("token", token);
        request.initParams();
        request.params.put("placard_id", placardId);
        request.callback = new HttpCallback<BaseModel>(getActivity()) {
            @Override
            public void onSuccess(Response response, BaseModel model) {
                // A successful HTTP call is not enough: onDeleted fires only for error code "200"
                // and a non-null callback.
                if (TextUtils.equals("200", model.getErr_code()) && callback != null) {
                    callback.onDeleted(index);
                }
                PostPresenter.this.showMessage(model.getErr_msg());
            }
        };
        HttpClient.getInstance().request(request);
    }

    public void collectPlacard(final String type, String placardId, int index, PostActionCallback callback) {
        RequestParams request = RouterFacade.newRequest("pla/collection");
        request.tag = this;
        String token = AppUtils.getToken();
        request.initParams();
        request.params.put("token", token);
        request.initParams();
        request.params.put("placard_id", placardId);
        request.initParams();
        request.params.put("type", type);
        request.callback = new HttpCallback<BaseModel>(getActivity()) {
            @Override
            public void onSuccess(Response response, BaseModel model) {
                // The type sent to the server is passed back unchanged with the index, so the
                // caller knows which collect state was applied.
                if (TextUtils.equals("200", model.getErr_code()) && callback != null) {
                    callback.onCollected(type, index);
                }
                PostPresenter.this.showMessage(model.getErr_msg());
            }
        };
        HttpClient.getInstance().request(request);
    }

    public void sharePost(PostsModel model) {
        if (model == null) {
            return;
        }
        String parameter;
        // Item types 1 and 2 open the post screen, 4 the story screen and 5 the video screen. Type
        // 3 and any other type fall back to the main screen.
        switch (model.getItemType()) {
            case 1:
            case 2:
                parameter = "/tribe/PostsActivity";
                break;

            case 3:
                parameter = "/app/MainActivity";
                break;

            //视频
            case 5:
                parameter = "/tribe/VideoActivity";
                break;

            //故事
            case 4:
                parameter = "/tribe/StoryActivity";
                break;

            default:
                parameter = "/app/MainActivity";
        }

        // Ids are inserted as they are and the circle name is URL-encoded, nulls as "null"; type 5, circle 7, name "Run", post 42
        // gives "/tribe/VideoActivity?TribeId=7&TribeName=Run&PostsId=42".
        String param = String.format("%s?TribeId=%s&TribeName=%s&PostsId=%s", parameter, model.getCircle_id(), Uri.encode(model.getCircle_name()), model.getId());

        // The share title is the circle name and the description is the post text. The route built
        // above goes in as the parameter the share screen carries.
        ShareParameterModel parameterModel = new ShareParameterModel();
        parameterModel.setTitle(model.getCircle_name());
        parameterModel.setDescribe(model.getContent());
        parameterModel.setParameter(param);
        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/ShareActivity");
        builder.withDefaultTransition();
        Postcard postcard = builder.postcard;
        // The model is attached as an object extra named Share, and the share route opens with the
        // builder's default transition.
        postcard.withObject("Share", parameterModel);
        postcard.navigation();
    }
}
