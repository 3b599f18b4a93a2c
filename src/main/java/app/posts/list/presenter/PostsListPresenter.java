/*
 * Backs a searchable, paged list of the posts in one circle. init sets up the adapter and routes
 * taps by item type, and search and loadPosts page through the sea/search endpoint with the
 * current keyword. page and keyword carry over between calls, and page advances after each
 * non-empty result, so repeated loadPosts calls fetch successive pages. init must run before any
 * load, since results go into the adapter it creates.
 */
package app.posts.list.presenter;

import com.alibaba.android.arouter.facade.Postcard;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.adapter.posts.PostsAdapter;
import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.PostsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;

import app.base.presenter.DoubleBackExitPresenter;
import router.RouterFacade;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.posts.list.view.PostsListView;

import java.util.List;

import okhttp3.Response;

public class PostsListPresenter extends DoubleBackExitPresenter implements PostsListCallback {
    public String circleId;
    public PostsAdapter adapter;
    public PostsListView view;

    /**
     * Next page to request; when it is 1, the next result replaces the list instead of extending
     * it.
     */
    public int page = 1;
    /**
     * Search text, changed only by search with isCleared true.
     */
    public String keyword;

    public PostsListPresenter(PostsListView view) {
        super(view);
        this.view = view;
    }

    /**
     * isCleared starts a new search from page 1 with the new keyword; false ignores the keyword
     * argument and loads the next page of the current search.
     */
    public void search(String keyword, boolean isCleared) {
        if (isCleared) {
            page = 1;
            this.keyword = keyword;
        }
        loadPosts();
    }

    public void init(String tribeId) {
        this.circleId = tribeId;

        // Starts with no data; setEmptyView shows the empty layout until results arrive.
        adapter = new PostsAdapter(null, false, false);

        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        view.getRecyclerView().setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty, view.getRecyclerView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PostsModel model = PostsListPresenter.this.adapter.getItem(position);
                // Types 1 and 2 open the post screen, 4 the story screen and 5 the video screen;
                // type 3 and any other type do nothing.
                switch (model.getItemType()) {
                    case 1:
                    case 2:
                        openPostTarget(PostsListPresenter.this, "/tribe/PostsActivity", position);
                        break;
                    case 3:
                        break;
                    case 4:
                        openPostTarget(PostsListPresenter.this, "/tribe/StoryActivity", position);
                        break;
                    case 5:
                        openPostTarget(PostsListPresenter.this, "/tribe/VideoActivity", position);
                        break;
                }
            }
        });
    }

    public void loadPosts() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("sea/search");
        params.shouldCache = false;
        params.initParams();
        params.params.put("token", AppUtils.getToken());
        // Type "3" is sent together with the page, the circle id and the keyword.
        params.params.put("type", "3");
        params.params.put("page", String.valueOf(page));
        params.params.put("circle_id", circleId);
        params.params.put("content", keyword);
        params.callback = new HttpCallback<BaseModel<List<PostsModel>>>(
                getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<PostsModel>> o) {

                if (TextUtils.equals("200", o.getErr_code())) {
                    List<PostsModel> data = o.getData();
                    if (data != null && data.size() > 0) {
                        // Page 1 replaces the list and later pages append; e.g. page 2 with data
                        // appends and moves page to 3.
                        if (1 == page) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                        page++;
                    } else {
                        // An empty page 1 clears the list so the empty view shows; any empty page
                        // turns load-more off.
                        if (1 == page) {
                            adapter.setNewData(null);
                        }
                        view.getRefreshLayout().setEnableLoadMore(false);
                    }
                } else {
                    // On an error code the server message is shown and load-more is turned off.
                    showToast(o.getErr_msg());
                    view.getRefreshLayout().setEnableLoadMore(false);
                }
            }

            @Override
            public void release() {
                super.release();

                // Ends both indicators, since either a refresh or a load-more can lead to this
                // request.
                view.getRefreshLayout().finishRefresh();
                view.getRefreshLayout().finishLoadMore();
            }
        };
        HttpClient.getInstance().request(params);
    }

    /**
     * Reads the tapped item from the presenter's adapter and passes its circle name, circle id and
     * post id, plus its list position, to the given route.
     */
    public static void openPostTarget(PostsListPresenter presenter, String path, int position) {
        PostsModel postsModel = presenter.adapter.getItem(position);
        Postcard postcard = RouterFacade.build(path).postcard;
        postcard.withString("TribeName", postsModel.getCircle_name());
        postcard.withString("TribeId", postsModel.getCircle_id());
        postcard.withString("PostsId", postsModel.getId());
        postcard.withInt("Position", position);
        postcard.navigation();
    }
}
