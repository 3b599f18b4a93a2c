/*
 * Lets the user pick a page of up to 12 chapters from a story's catalogue and hands that page's
 * bounds back to the caller as an activity result. initView injects the route extras and finds the
 * grid. initData splits the injected catalogue into CollectionPage items, highlights the page that
 * holds chapter collectionIndex, and shows the pages three per row through a ChapterAdapter.
 * Tapping a page sets RESULT_OK with Start and End extras and closes the screen; the back icon
 * closes it without setting a result.
 */
package com.belrotro.hrq.tribe.story.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collection.model.CollectionPage;
import app.posts.detail.presenter.CommentHostPresenter;
import app.story.view.StoryPresenter;

import cn.net.eldarix.base.model.CollectionDataModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.story.adapter.ChapterAdapter;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

@Route(path = "/tribe/ChapterActivity")
public class ChapterActivity extends BaseActivity implements StoryPresenter {
    public RecyclerView contentView;

    // Route extras, injected by ChapterActivity$$ARouter$$Autowired
    public List<CollectionDataModel> catalogues;
    public int collectionIndex;

    public CommentHostPresenter presenter;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Builds the CommentHostPresenter on the first call and returns the same instance
        // afterwards; the argument is ignored.
        if (this.presenter == null) {
            CommentHostPresenter hostPresenter = new CommentHostPresenter(this);
            Preconditions.checkNotNull(hostPresenter, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = hostPresenter;
        }
        return this.presenter;
    }

    @Override
    public void initData() {
        // With no injected catalogue, no adapter is attached and no click handler is set.
        if (catalogues == null) return;
        ChapterAdapter adapter = new ChapterAdapter(new ArrayList<>());
        // Split the catalogue into pages of 12 chapters
        int total = catalogues.size();
        // Rounds up so a partial last page gets its own cell: 30 chapters give 30 / 12 = 2, plus 1
        // for the remainder, so 3 pages.
        int pages = total / 12 + (total % 12 > 0 ? 1 : 0);
        for (int i = 0; i < pages; i++) {
            int size = 12, index = i * size;
            CollectionPage page = new CollectionPage();
            List<CollectionDataModel> list = new ArrayList<>();
            for (int j = 0; j < size; j++) {
                // Stops early on the last page: with 30 chapters, the third page starts at index
                // 24 and takes only 6 chapters, so pageEnd is 30.
                if (index + j >= catalogues.size()) break;
                list.add(catalogues.get(index + j));
            }
            page.list = list;
            int pageEnd = index + page.list.size();
            page.pageNum = index;
            page.pageSize = pageEnd;
            // The chapter number is 1-based: chapter 12 selects page 0 and chapter 13 page 1.
            if (index < collectionIndex && collectionIndex <= pageEnd)
                adapter.setSelectedPosition(i);
            // setSelectedPosition only stores the index, so calling it before the page is added is
            // enough. If no page contains collectionIndex, for example when it is 0, the default 0
            // stays and the first page is highlighted.
            adapter.addData(page);
        }
        contentView.setLayoutManager(new GridLayoutManager(this, 3));
        contentView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionPage page = (CollectionPage) adapter.getItem(position);
                Intent intent = new Intent();
                // Start is the 0-based index of the page's first chapter and End is its exclusive
                // end, for example 12 and 24 for the second page.
                intent.putExtra("Start", page.pageNum);
                intent.putExtra("End", page.pageSize);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Fills catalogues and collectionIndex, which initData reads.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_chapter);
        contentView = (RecyclerView) findView(R.id.rv_chapter_content);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        }, R.id.iv_chapter_back);
    }
}
