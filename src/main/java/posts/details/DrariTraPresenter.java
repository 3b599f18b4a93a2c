/*
 * Loads one post's details from the server and shows either the member or the non-member fragment
 * for it inside the host's frame. init stores the circle id, placard id and list position and
 * starts loadDetails; the response's is_join flag picks the fragment, which is created once,
 * reused on later loads and swapped in by switchFragment. A TribeSyncResult event sets needRefresh
 * so the next onRestart reloads, and onResume posts the member fragment's current counts as a
 * TribeItemResult.
 */
package posts.details;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.result.model.tribe.TribeItemResult;
import app.result.model.tribe.TribeSyncResult;
import app.route.Router;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.DrariTraModel;
import cn.net.eldarix.base.model.ShareParameterModel;

import com.belrotro.hrq.tribe.R;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import draritra.view.JoinedPostsFragment;
import draritra.view.NotJoinPostsFragment;
import draritra.view.DrariTraHost;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;

public class DrariTraPresenter extends DoubleBackExitPresenter
        implements JoinTribeBase {

    public String placardId;
    public String circleId;
    public int position;
    public DrariTraModel details;
    /**
     * Set by receiver, checked by onRestart and cleared when a load's callback is released.
     */
    public boolean needRefresh;

    public JoinedPostsFragment joinedFragment;
    public NotJoinPostsFragment notJoinFragment;

    public DrariTraHost host;

    public DrariTraPresenter(DrariTraHost host) {
        super(host);
        this.host = host;
    }

    public void init(String circleId, String placardId, int position) {
        this.circleId = circleId;
        this.placardId = placardId;
        this.position = position;

        loadDetails();
    }

    /**
     * Does nothing until a successful load has set details; the share title is the circle name and
     * the description is the post text.
     */
    public void share(String parameter) {
        if (details == null) {
            return;
        }
        ShareParameterModel model = new ShareParameterModel();
        model.setTitle(details.getCircle_name());
        model.setDescribe(details.getContent());
        model.setParameter(parameter);

        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/ShareActivity");
        builder.withDefaultTransition();
        Postcard postcard = builder.postcard;
        postcard.withObject("Share", model);
        postcard.navigation();
    }

    @Override
    public void onResume() {
        // Only the member fragment is reported; before any member load, or when its model is null,
        // nothing is posted.
        if (joinedFragment != null) {
            DrariTraModel model = joinedFragment.getDetails();
            if (model == null) {
                return;
            }
            TribeItemResult result = new TribeItemResult();
            result.commentCount = model.getComment_count();
            result.supportCount = model.getSupport_count();
            result.isSupport = model.getIs_support();
            result.id = model.getId();
            // This is the position given to init, not a value from the model.
            result.position = position;
            result.collection = model.getCollection();

            EventBus.getDefault().post(result);
        }
    }

    @Override
    public void onRestart() {
        // Reloads only if a TribeSyncResult arrived after the last load released its callback.
        if (needRefresh) {
            loadDetails();
        }
    }

    public final void loadDetails() {
        RequestParams request = RouterFacade.newRequest("pla/details");
        request.tag = this;
        String token = AppUtils.getToken();
        request.initParams();
        request.params.put("token", token);
        String circleId = this.circleId;
        request.initParams();
        request.params.put("circle_id", circleId);
        String placardId = this.placardId;
        request.initParams();
        request.params.put("placard_id", placardId);
        request.callback = new HttpCallback<BaseModel<DrariTraModel>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<DrariTraModel> data) {
                // Only err_code "200" counts as success; any other code shows err_msg as a toast
                // and leaves the shown fragment and the details field untouched.
                if (TextUtils.equals("200", data.getErr_code())) {
                    details = data.getData();

                    if (details == null) {
                        finishActivity();
                        showMessageRes(R.string.data_error);
                        return;
                    }

                    // 已加入部落显示帖子详情，否则显示未加入页面
                    if (TextUtils.equals("1", details.getIs_join())) {
                        // setArguments runs only when the fragment is first created, so later
                        // loads keep its original ids and position while setDetails replaces the
                        // model each time. The fields are read through DrariTraPresenter.this,
                        // giving their values at response time rather than the locals captured for
                        // the request.
                        if (joinedFragment == null) {
                            joinedFragment = new JoinedPostsFragment();
                            joinedFragment.setArguments(DrariTraPresenter.this.circleId,
                                    DrariTraPresenter.this.placardId, position);
                        }
                        joinedFragment.setDetails(details);
                        switchFragment(DrariTraPresenter.this, joinedFragment);
                    } else {
                        // Any is_join other than "1", null included, leads here.
                        if (notJoinFragment == null) {
                            notJoinFragment = new NotJoinPostsFragment();
                        }
                        notJoinFragment.setDetails(details);
                        switchFragment(DrariTraPresenter.this, notJoinFragment);
                    }
                    host.setTitle(details.getCircle_name());
                } else {
                    showToast(data.getErr_msg());
                }
            }

            @Override
            public void release() {
                // Clearing needRefresh in release rather than onSuccess ties the reset to the
                // callback's release, not to a 200 response.
                super.release();
                needRefresh = false;
            }
        };
        HttpClient.getInstance().request(request);
    }

    /**
     * Replaces whatever sits in frame_posts_details_content, tagging the fragment with its class
     * name; the two setMaxLifecycle calls apply in order, leaving RESUMED as the cap. commit
     * schedules the transaction rather than running it at once.
     */
    public static void switchFragment(DrariTraPresenter presenter, Fragment fragment) {
        FragmentManager manager = presenter.host.getHostFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        String name = fragment.getClass().getName();
        transaction.replace(R.id.frame_posts_details_content, fragment, name)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeSyncResult result) {
        needRefresh = true;
    }

    /**
     * 转发activityResult回调到fragment
     *
     * @param requestCode Request code
     * @param resultCode  Result code
     * @param data        Data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The non-member fragment never receives results, and nothing is forwarded until a member
        // load has created the fragment.
        if (joinedFragment != null) {
            joinedFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
