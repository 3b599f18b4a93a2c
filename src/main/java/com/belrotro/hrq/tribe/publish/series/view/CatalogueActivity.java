/*
 * Lets the user pick one catalogue entry from a vertical list and returns the chosen index to the
 * caller. initView injects the list and the starting index from the intent and wires the back and
 * done buttons. initData then builds the adapter over that list, so it must run after initView.
 * Done returns the adapter's selected position with RESULT_OK, while back finishes without setting
 * a result.
 */
package com.belrotro.hrq.tribe.publish.series.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.eldarix.base.model.CatalogueModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.publish.series.adapter.CatalogueAdapter;

import app.model.BaseActivity;
import app.novel.reader.callback.ReaderCallback;
import app.novel.reader.presenter.ReaderPresenter;
import app.base.presenter.DoubleBackExitPresenter;
import app.ui.listener.SafeClickListener;

import dagger.internal.Preconditions;

import java.util.List;

@Route(path = "/app/CatalogueActivity")
public class CatalogueActivity extends BaseActivity implements ReaderCallback {
    /**
     * Created lazily by createPresenter and kept for the life of the activity.
     */
    public ReaderPresenter presenter;

    public List<CatalogueModel> catalogues;
    public int position;

    public RecyclerView recyclerView;
    public TextView doneView;

    public CatalogueAdapter catalogueAdapter;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        // Builds the reader presenter only on the first call and stores it in the field, but
        // returns the base presenter it was passed.
        if (presenter == null) {
            ReaderPresenter readerPresenter = new ReaderPresenter(this);
            Preconditions.checkNotNull(readerPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = readerPresenter;
        }
        return basePresenter;
    }

    @Override
    public void initView() {
        // Injection must come first so that catalogues and position are set before initData reads
        // them.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_catalogue);
        recyclerView = (RecyclerView) findView(R.id.rv_catalogue_list);
        doneView = (TextView) findView(R.id.tv_catalogue_done);
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int id = view.getId();
                if (R.id.iv_catalogue_back == id) {
                    finish();
                } else if (R.id.tv_catalogue_done == id) {
                    Intent intent = new Intent();
                    intent.putExtra("Position", catalogueAdapter.getSelectedPosition());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }, R.id.iv_catalogue_back, R.id.tv_catalogue_done);
    }

    @Override
    public void initData() {
        catalogueAdapter = new CatalogueAdapter(catalogues);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(catalogueAdapter);
        catalogueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int colorRes;
                boolean isEnable;
                // Compares the tapped row with the starting position. For example, with a start of
                // 2, tapping row 2 greys out and disables done, and tapping row 4 turns it blue
                // and enables it. In both cases the checkmark moves to the tapped row.
                if (CatalogueActivity.this.position != position) {
                    colorRes = R.color.c_00a0e9;
                    isEnable = true;
                    catalogueAdapter.setSelectedPosition(position);
                } else {
                    colorRes = R.color.c_cccccc;
                    isEnable = false;
                }
                doneView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
                doneView.setEnabled(isEnable);
                catalogueAdapter.setSelectedPosition(position);
            }
        });
        // Preselects only when the starting index lies inside the list. With an empty list or an
        // index past the end, no row starts checked.
        if (catalogueAdapter.getData().size() > position) {
            catalogueAdapter.setSelectedPosition(position);
        }
    }
}
