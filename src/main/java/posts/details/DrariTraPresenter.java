package posts.details;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import c.l.a.h_2;
import c.l.a.o;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.result.model.tribe.TribeItemResult;
import app.result.model.tribe.TribeSyncResult;
import app.route.Router;

import c.u.v;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.DrariTraModel;
import cn.net.eldarix.base.model.ShareParameterModel;

import com.belrotro.hrq.tribe.R;

import l.b0;

import n.a.a.l_2;

import org.greenrobot.eventbus.ThreadMode;

import draritra.view.JoinedPostsFragment;
import draritra.view.NotJoinPostsFragment;
import draritra.view.DrariTraHost;

/**
 * Presenter for the post details screen. It loads the post and shows the joined fragment when
 * is_join is "1"; otherwise it shows the not-joined fragment.
 */
public class DrariTraPresenter extends DoubleBackExitPresenter
        implements JoinTribeBase {

    public String placardId;
    public String circleId;
    public int position;
    public DrariTraModel details;
    /**
     * Set by receiver when a TribeSyncResult arrives and cleared in the request's release.
     * onRestart reloads only while it is true.
     */
    public boolean needRefresh;

    public JoinedPostsFragment joinedFragment;
    public NotJoinPostsFragment notJoinFragment;

    public DrariTraHost host;

    public DrariTraPresenter(DrariTraHost host) {
        super(host);
        this.host = host;
    }

    /**
     * The ids must be stored before loadDetails, because the request reads them from these fields.
     */
    public void init(String circleId, String placardId, int position) {
        this.circleId = circleId;
        this.placardId = placardId;
        this.position = position;

        loadDetails();
    }

    public void share(String parameter) {
        // Sharing does nothing until a load has delivered non-null details.
        if (details == null) {
            return;
        }
        ShareParameterModel model = new ShareParameterModel();
        model.setTitle(details.getCircle_name());
        model.setDescribe(details.getContent());
        model.setParameter(parameter);

        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/ShareActivity");
        builder.withDefaultTransition();
        e.a.a.a.b.a postcard = builder.postcard;
        postcard.a("Share", model);
        postcard.a();
    }

    @Override
    public void onResume() {
        // Sends the joined fragment's current counts, like state and collection, together with the
        // list position. Nothing is sent while only the not-joined fragment exists or while its
        // details are null.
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
            result.position = position;
            result.collection = model.getCollection();

            n.a.a.c_2.b().a(result);
        }
    }

    @Override
    public void onRestart() {
        // Reloads only after a sync event, not on every restart.
        if (needRefresh) {
            loadDetails();
        }
    }

    public final void loadDetails() {
        RequestParams request = e.b.a.a.a.b("pla/details");
        request.tag = this;
        String token = v.i();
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
            public void onSuccess(b0 response, BaseModel<DrariTraModel> data) {
                // err_code is compared as the string "200". Any other code only shows err_msg and
                // keeps the current fragment.
                if (TextUtils.equals("200", data.getErr_code())) {
                    details = data.getData();

                    // A success response with no data closes the screen before the message is
                    // shown.
                    if (details == null) {
                        finishActivity();
                        showMessageRes(R.string.data_error);
                        return;
                    }

                    // 已加入部落显示帖子详情，否则显示未加入页面
                    if (TextUtils.equals("1", details.getIs_join())) {
                        // Each fragment is created once and reused, so a reload updates it instead
                        // of building a new one. setArguments runs only on first creation.
                        if (joinedFragment == null) {
                            joinedFragment = new JoinedPostsFragment();
                            joinedFragment.setArguments(DrariTraPresenter.this.circleId,
                                    DrariTraPresenter.this.placardId, position);
                        }
                        joinedFragment.setDetails(details);
                        switchFragment(DrariTraPresenter.this, joinedFragment);
                    } else {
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
                super.release();
                // needRefresh is cleared here in release rather than in onSuccess.
                needRefresh = false;
            }
        };
        HttpClient.getInstance().request(request);
    }

    /**
     * Puts the fragment into the content frame, tagged with its class name, so each fragment type
     * always has the same tag. The lifecycle states are applied in order: STARTED, then RESUMED.
     */
    public static void switchFragment(DrariTraPresenter presenter, Fragment fragment) {
        h_2 manager = presenter.host.getHostFragmentManager();
        o transaction = manager.a();
        String name = fragment.getClass().getName();
        transaction.a(R.id.frame_posts_details_content, fragment, name)
                .a(fragment, Lifecycle.State.STARTED)
                .a(fragment, Lifecycle.State.RESUMED);
        transaction.a();
    }

    /**
     * Runs on the main thread. It only marks the screen for a reload on the next onRestart and
     * does not load right away.
     */
    @l_2(threadMode = ThreadMode.MAIN)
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
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // Only the joined fragment receives activity results; the not-joined fragment never does.
        if (joinedFragment != null) {
            joinedFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
