/*
 * Builds the VIP level list: loadData creates a VipAdapter over four fixed entries, lays them out
 * in a horizontal row on the view's RecyclerView, and passes each tapped position to the adapter
 * as the selected one.
 */
package app.mine.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotro.hrq.mine.vip.adpter.VipAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.base.presenter.DoubleBackExitPresenter;
import app.mine.list.view.RecyclerListView;

import java.util.Arrays;

/**
 * VIP screen: shows the four membership levels as cards; tapping a card highlights it.
 */
public class VipPresenter extends DoubleBackExitPresenter {

    public RecyclerListView view;

    /**
     * Null until loadData runs; the click listener reads this field at tap time.
     */
    public VipAdapter adapter;

    public VipPresenter(RecyclerListView view) {
        super(view);
        this.view = view;
    }

    /**
     * One entry per level; VipAdapter's icon arrays hold four levels.
     */
    public void loadData() {
        adapter = new VipAdapter(Arrays.asList("1", "2", "3", "4"));
        // HORIZONTAL with reverseLayout false puts level 1 at the left.
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        view.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View itemView, int position) {
                adapter.setSelectedPosition(position);
            }
        });
    }
}
