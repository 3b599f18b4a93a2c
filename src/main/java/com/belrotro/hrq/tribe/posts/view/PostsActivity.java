/*
 * Shows one post of a tribe. ARouter fills tribeId, tribeName, postsId and position from the
 * intent, the header shows the tribe name, and those values go to a DrariTraPresenter through
 * init. initView must run before initData, because it performs the injection and binds
 * tribeNameView, which setTitle writes to. The presenter is built once in createPresenter and is
 * then used without a null check, so that call must come first.
 */
package com.belrotro.hrq.tribe.posts.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.tribe.R;
import posts.details.DrariTraPresenter;
import draritra.view.DrariTraHost;

import dagger.internal.Preconditions;

@Route(path = "/tribe/PostsActivity")
public class PostsActivity extends BaseActivity implements DrariTraHost {

    public DrariTraPresenter presenter;

    public TextView tribeNameView;

    public String tribeId;

    public String tribeName;

    public String postsId;

    public int position;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        // Builds the presenter on the first call only; later calls return the same instance, and
        // basePresenter is ignored.
        if (presenter == null) {
            DrariTraPresenter detailsPresenter = new DrariTraPresenter(this);
            Preconditions.checkNotNull(detailsPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = detailsPresenter;
        }
        return presenter;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        // Supplies the support fragment manager that DrariTraHost asks for.
        return getSupportFragmentManager();
    }

    @Override
    public void setTitle(String title) {
        tribeNameView.setText(title);
    }

    @Override
    public void initData() {
        setTitle(tribeName);
        // Example: when the intent had no Position extra, position is 0 here, the field's initial
        // value.
        presenter.init(tribeId, postsId, position);
    }

    @Override
    public void initView() {
        // Injection comes first so the id and name fields are set before the share route is built
        // or initData reads them.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_posts_details);
        tribeNameView = (TextView) findView(R.id.tv_posts_details_tribe_name);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Back finishes the screen. Share builds a route without Position, so a screen
                // opened from that route gets position 0.
                int id = v.getId();
                if (id == R.id.iv_posts_details_back) {
                    finish();
                } else if (id == R.id.iv_posts_details_share) {
                    // in-app route to this post, handed to the share action
                    String shareUrl = String.format(
                            "/tribe/PostsActivity?TribeId=%s&TribeName=%s&PostsId=%s",
                            Uri.encode(tribeId),
                            Uri.encode(tribeName),
                            Uri.encode(postsId));
                    // Values are URL-encoded into the route, and a null extra appears as the text
                    // "null".
                    presenter.share(shareUrl);
                }
            }
        }, R.id.iv_posts_details_back, R.id.iv_posts_details_share);
    }
}
