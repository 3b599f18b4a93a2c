/*
 * Loads the post's first-level comments page by page into the adapter and drives the refresh
 * layout. loadComments requests the current page. On success, page 1 clears the list, a non-empty
 * reply is appended and advances the page, and an empty reply turns load-more off. The constructor
 * does not set adapter or refreshLayout, yet the callback uses both, so they must be assigned
 * before loadComments runs.
 */
package app.post.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CommentFirstlyModel;
import cn.net.eldarix.base.model.DrariTraModel;

import com.belrotro.hrq.tribe.posts.adapter.CommentFirstAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.util.ToastUtils;

import java.util.List;

import okhttp3.Response;

public class CommentListPresenter {
    public CommentFirstAdapter adapter;
    public View view;
    public Context context;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public DrariTraModel post;//帖子数据
    public PostDetailListener listener;//点击回调

    /**
     * This is the next page to request, starting at 1. It grows only after a non-empty reply, and
     * CommentRefreshListener resets it to 1.
     */
    public int page = 1;
    public boolean loading;
    public boolean initialized;

    public CommentListPresenter(View view, DrariTraModel post, PostDetailListener listener) {
        this.view = view;
        this.post = post;
        this.context = view.getContext();
        this.listener = listener;
    }

    public final void loadComments() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("pla/oneComment");
        params.shouldCache = false;
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        String placardId = post.getId();
        params.initParams();
        params.params.put("placard_id", placardId);
        // The page is captured at send time so that a late reply can be detected. Suppose a page-3
        // load is in flight and a refresh sets page to 1. The page-3 reply then sees 3 != 1 and is
        // dropped, so stale rows never reach the fresh list.
        final int requestPage = this.page;
        String page = String.valueOf(requestPage);
        params.initParams();
        params.params.put("page", page);
        params.initParams();
        params.params.put("comment_limit", "10");
        params.callback = new HttpCallback<BaseModel<List<CommentFirstlyModel>>>(context) {
            @Override
            public void onSuccess(Response response, BaseModel<List<CommentFirstlyModel>> model) {
                if (CommentListPresenter.this.page != requestPage) {
                    return;
                }
                if (TextUtils.equals("200", model.getErr_code())) {
                    // The list is cleared only on a successful page-1 reply, even when that reply
                    // is empty. A failed refresh keeps the rows already shown.
                    if (CommentListPresenter.this.page == 1) {
                        CommentListPresenter.this.adapter.getData().clear();
                        CommentListPresenter.this.adapter.notifyDataSetChanged();
                    }
                    List<CommentFirstlyModel> data = model.getData();
                    if (data != null && data.size() > 0) {
                        CommentListPresenter.this.adapter.addData(data);
                        CommentListPresenter.this.page++;
                    } else {
                        // The page is not advanced here, so re-enabling load-more would request
                        // the same page again.
                        CommentListPresenter.this.refreshLayout.setEnableLoadMore(false);//没有更多数据
                    }
                } else {
                    ToastUtils.showToast(CommentListPresenter.this.context, model.getErr_msg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void release() {
                // Both indicators are finished here, whichever action started the request.
                super.release();
                CommentListPresenter.this.refreshLayout.finishRefresh();
                CommentListPresenter.this.refreshLayout.finishLoadMore();
            }
        };
        HttpClient.getInstance().request(params);
    }
}
