/*
 * Shows the user's favorited posts as a paged list. setupRecyclerView() builds the adapter and
 * routes item taps by item type. loadData() asks "mem/collection" for one page of 30 using the
 * current page number. FavoritesListCallback handles the reply and changes this presenter's public
 * page, adapter and view fields, so setupRecyclerView() must run before the first loadData().
 */
package app.mine.favorites.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.model.PostsModel;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.mine.R;
import com.belrotro.hrq.mine.favorites.adapter.FavoritesAdapter;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.mine.favorites.view.RefreshableListView;
import router.RouterFacade;

import java.util.ArrayList;

public class FavoritesPresenter extends DoubleBackExitPresenter implements FavoritesView {
    public RefreshableListView view;
    public FavoritesAdapter adapter;
    /**
     * The next page to request. It starts at 1, is reset to 1 on refresh, and is incremented only
     * by the callback when a page returns items.
     */
    public int page = 1;

    public FavoritesPresenter(RefreshableListView view) {
        super(view);
        this.view = view;
    }

    public void setupRecyclerView() {
        adapter = new FavoritesAdapter(new ArrayList<>());
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        view.getRecyclerView().setAdapter(adapter);

        // The empty layout is attached to the RecyclerView so it shows while the adapter holds no
        // rows.
        adapter.setEmptyView(R.layout.empty, view.getRecyclerView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Types 1 and 2 share the posts screen. Type 3 and any unlisted type do nothing
                // when tapped.
                int type = FavoritesPresenter.this.adapter.getItem(position).getItemType();
                if (type == 1 || type == 2) {
                    openDetail(FavoritesPresenter.this, "/tribe/PostsActivity", position);
                } else if (type == 3) {
                    // type 3 has no detail page
                } else if (type == 4) {
                    openDetail(FavoritesPresenter.this, "/tribe/StoryActivity", position);
                } else if (type == 5) {
                    openDetail(FavoritesPresenter.this, "/tribe/VideoActivity", position);
                }
            }
        });
    }

    public void loadData(boolean refresh) {
        if (refresh) {
            // A refresh restarts from page 1 and turns load-more back on, because the callback may
            // have turned it off after an empty page.
            page = 1;
            view.getRefreshLayout().setEnableLoadMore(true);
        }
        // Every parameter put here follows an initParams() call. Keep that pattern when adding
        // parameters.
        RequestParams request = new RequestParams();
        request.tag = this;
        request.shouldCache = false;
        request.setPath("mem/collection");
        request.initParams();
        request.params.put("token", AppUtils.getToken());
        request.initParams();
        request.params.put("limit", "30");
        request.initParams();
        // The page value is read here, before the callback can increment it on reply.
        request.params.put("page", String.valueOf(page));

        request.callback = new FavoritesListCallback(this, getContext());
        HttpClient.getInstance().request(request);
    }

    /**
     * Casts the adapter item at position to PostsModel and passes its circle name, circle id, post
     * id and the list position as extras to the route at path.
     */
    public static void openDetail(FavoritesPresenter p, String path, int position) {
        PostsModel post = (PostsModel) p.adapter.getItem(position);
        Postcard postcard = RouterFacade.build(path).postcard;
        postcard.withString("TribeName", post.getCircle_name());
        postcard.withString("TribeId", post.getCircle_id());
        postcard.withString("PostsId", post.getId());
        postcard.withInt("Position", position);

        postcard.navigation();
    }
}
