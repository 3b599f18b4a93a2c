/*
 * Bottom sheet of post actions shown in two horizontal lists, share and operations. showFor stores
 * the post and position, then rebuilds both item lists. One click listener serves both lists and
 * dispatches on each item's index code to PostPresenter calls. The dialog dismisses itself after
 * any click. Deletion first opens a confirmation, whose DeleteConfirmListener reads controller,
 * post, position and listener back from this dialog.
 */
package app.posts.more;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.AppUtils;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.model.PostsModel;
import cn.net.eldarix.base.view.postsmore.adapter.PostsMoreAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.base.presenter.ViewPresenter;
import app.model.BaseDialog;
import app.ui.dialog.ios.IosDialog;
import app.ui.dialog.ios.IosDialogParams;
import app.ui.post.callback.PostActionCallback;
import app.ui.post.callback.PostInfo;
import app.ui.post.presenter.PostPresenter;

import dagger.internal.Preconditions;

/**
 * 帖子更多操作对话框
 */
public class PostsMoreDialog extends BaseDialog implements PostsMoreView {
    /**
     * Created once by createPresenter; used by item clicks and by DeleteConfirmListener.
     */
    public PostPresenter controller;
    public PostActionCallback listener;

    /**
     * post and position are set by showFor and read at click time, so they always refer to the
     * latest showFor call.
     */
    public PostsModel post;
    public int position;
    public PostsMoreAdapter shareAdapter;
    public PostsMoreAdapter operationAdapter;
    public RecyclerView shareList;
    public RecyclerView operationList;

    /**
     * Dispatches on PostInfo.index, not on which list was tapped: 1 and 2 share, 20 toggles
     * collection, 21 confirms deletion, 23 reports.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, itemPosition) -> {
        PostInfo info = ((PostInfo) adapter.getItem(itemPosition));
        switch (info.index) {
            // 微信
            case 1:
            // 朋友圈
            case 2:
                controller.sharePost(post);
                break;
            // 收藏
            case 20:
                // Toggles collection: a post whose collection is "0" sends "1", and any other
                // value sends "0".
                controller.collectPlacard(TextUtils.equals(post.getCollection(), "0") ? "1" : "0", post.getId(),position,listener);
                break;
            // 删除
            case 21:
                // The confirmation is built on the host activity from BaseDialog rather than on
                // this dialog.
                Activity mActivity = this.activity;
                IosDialogParams dialogParams = new IosDialogParams(mActivity, false);
                dialogParams.setMessage("确认删除？");
                dialogParams.setNegativeText(dialogParams.getContext().getString(R.string.cancel));
                dialogParams.setNegativeListener(null);
                dialogParams.setPositiveText(dialogParams.getContext().getString(R.string.ok));
                // Deletion happens only if the user confirms, through DeleteConfirmListener.
                dialogParams.setPositiveListener(new DeleteConfirmListener(this));
                IosDialog dialog = new IosDialog(dialogParams);
                dialog.show();
                break;
            // 举报
            case 23:
                controller.reportPost(post.getId(), "1");
                break;
        }
        // Runs after every click, including an index that no case matches; the confirmation is a
        // separate IosDialog.
        dismiss();
    };

    public PostsMoreDialog(Context context, PostActionCallback listener) {
        super(context, 0);
        this.listener = listener;
    }

    @Override
    public void initView() {
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation_bottom_to_up);
        // Full screen width with height wrapping the content, anchored to the bottom by the
        // gravity above.
        setContentAndSize(R.layout.dialog_posts_more, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareList = findViewById(R.id.rv_posts_more_share);
        operationList = findViewById(R.id.rv_posts_more_operation);
        shareAdapter = new PostsMoreAdapter();
        operationAdapter = new PostsMoreAdapter();
        shareList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        operationList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        shareList.setAdapter(shareAdapter);
        operationList.setAdapter(operationAdapter);
        // Both lists share one listener, so index codes must stay unique across the two lists.
        operationAdapter.setOnItemClickListener(itemClickListener);
        shareAdapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public ViewPresenter createPresenter() {
        // Builds the presenter once and reuses it; the null check passes for the freshly created
        // object.
        if (controller == null) {
            PostPresenter presenter = new PostPresenter(this);
            Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            controller = presenter;
        }
        return controller;
    }

    public void showFor(PostsModel post, int position) {
        show();
        this.post = post;
        this.position = position;
        // Clearing first keeps repeated showFor calls from stacking up duplicate items.
        shareAdapter.setNewData(null);
        operationAdapter.setNewData(null);
        shareAdapter.addData(new PostInfo("微信", R.mipmap.share_wechat, 1));
        shareAdapter.addData(new PostInfo("朋友圈", R.mipmap.share_moement, 2));
        operationAdapter.addData(new PostInfo("举报", R.mipmap.posts_report, 23));
        // A collection value of "0" shows the collect item; any other value shows the uncollect
        // item. Both carry index 20, so the click handler decides the direction.
        if (TextUtils.equals(post.getCollection(), "0")) {
            operationAdapter.addData(new PostInfo("收藏", R.mipmap.posts_favorites, 20));
        } else {
            operationAdapter.addData(new PostInfo("取消收藏", R.mipmap.posts_favorites_1, 20));
        }
        // Delete is offered only when the post's uid equals the current user's id or the post's
        // userRole is "1".
        if (TextUtils.equals(post.getUid(), AppUtils.getUserInfo().getId()) || TextUtils.equals(post.getUserRole(), "1")) {
            operationAdapter.addData(new PostInfo("删除", R.mipmap.posts_delete, 21));
        }
    }
}
