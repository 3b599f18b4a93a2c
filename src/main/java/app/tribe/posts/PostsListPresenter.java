/*
 * Runs the recommended posts list. firstLoad builds the PostsAdapter and click handling, loadPosts
 * requests pages of ten from home/recommend, and PostsLoadCallback fills or replaces the adapter's
 * data. The adapter field is shared with PostsLoadCallback and PostsItemActionListener, so
 * firstLoad must run before either of them touches it. Taps on a row's more buttons open a shared
 * PostsMoreDialog, and taps on the row itself go by item type to a detail screen.
 */
package app.tribe.posts;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.adapter.posts.PostsAdapter;
import cn.net.eldarix.base.model.PostsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.R;

import app.base.presenter.BaseLifecyclePresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.posts.more.PostsMoreDialog;
import app.tribe.list.RefreshListView;

import java.util.ArrayList;

/**
 * 推荐帖子列表
 *
 * @Filename: PostsListPresenter.java
 **/
public class PostsListPresenter extends BaseLifecyclePresenter implements PostsView {

  public RefreshListView view;
  public PostsAdapter adapter;

  public PostsListPresenter(RefreshListView view) {
    super(view);
    this.view = view;
  }

  /**
   * Created on first use and reused for every later row, with showFor supplying the post and
   * position each time.
   */
  public PostsMoreDialog actionPopup;

  /**
   * 刷新数据
   *
   * @param refresh 是否重新加载
   */
  public void loadPosts(boolean refresh) {
    // Refreshing re-enables load more, because PostsLoadCallback turns it off after an empty page.
    if (refresh) view.getRefreshLayout().setEnableLoadMore(true);
    final RequestParams params = new RequestParams();
    params.tag = this;
    params.setPath("home/recommend");
    String token = AppUtils.getToken();
    params.initParams();
    params.params.put("token", token);
    params.initParams();
    params.params.put("limit", "10");
    // The page number is the rows loaded, rounded up to tens, plus one: 0 rows gives page 1, 10
    // gives page 2, and 15 gives (15+9)/10+1 = 3. A refresh always asks for page 1.
    params.params.put("page", String.valueOf(refresh ? 1 : (adapter.getData().size() + 9) / 10 + 1));
    params.shouldCache = false;
    // The refresh flag tells the callback whether to clear existing rows before adding new ones.
    params.callback = new PostsLoadCallback(this, getContext(), refresh);
    HttpClient.getInstance().request(params);
  }


  @Override
  public void firstLoad() {
    adapter = new PostsAdapter(new ArrayList<PostsModel>(), false);
    view.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    view.getRecyclerView().setAdapter(adapter);
    adapter.setEmptyView(R.layout.view_book_empty, view.getRecyclerView());
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PostsModel postsModel = PostsListPresenter.this.adapter.getItem(position);
        switch (view.getId()) {
          // Both ids open the same dialog for the tapped post.
          case R.id.actions:
          case R.id.iv_item_posts_more:
            if (actionPopup == null) {
              actionPopup = new PostsMoreDialog(getContext(), new PostsItemActionListener(PostsListPresenter.this));
            }
            actionPopup.showFor(postsModel, position);
            break;
        }
      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PostsModel postsModel = PostsListPresenter.this.adapter.getItem(position);
        // Types 1 and 2 share the posts screen, type 3 and any unlisted type do nothing, and types
        // 4 and 5 open the story and video screens.
        switch (postsModel.getItemType()) {
          case 1:
          case 2:
            navigateToDetail(PostsListPresenter.this, "/tribe/PostsActivity", position);
            break;
          case 3:
            break;
          case 4:
            navigateToDetail(PostsListPresenter.this, "/tribe/StoryActivity", position);
            break;
          case 5:
            navigateToDetail(PostsListPresenter.this, "/tribe/VideoActivity", position);
            break;
        }
      }
    });
    // Called last, once the adapter is attached and the listeners are set.
    view.getRefreshLayout().autoRefresh();

  }

  /**
   * Passes the post's circle name, circle id, post id and list position as extras to the route
   * given by url.
   */
  public static void navigateToDetail(PostsListPresenter presenter, String url, int position) {
    PostsModel postsModel = presenter.adapter.getItem(position);
    Postcard postcard = RouterFacade.build(url).postcard;
    postcard.withString("TribeName", postsModel.getCircle_name());
    postcard.withString("TribeId", postsModel.getCircle_id());
    postcard.withString("PostsId", postsModel.getId());
    postcard.withInt("Position", position);
    postcard.navigation();
  }

  @Override
  public void reload() {

  }
}
