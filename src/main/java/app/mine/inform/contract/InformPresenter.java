/*
 * Fills the inform screen's list with a fixed set of twenty empty strings through InformAdapter in
 * a vertical LinearLayoutManager. Nothing is fetched from the network.
 */
package app.mine.inform.contract;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrotro.hrq.mine.inform.adapter.InformAdapter;

import app.base.presenter.DoubleBackExitPresenter;
import app.mine.inform.view.InformListView;

import java.util.ArrayList;
import java.util.List;

public class InformPresenter extends DoubleBackExitPresenter implements InformView {
    public InformListView view;

    public InformPresenter(InformListView view) {
        super(view);
        this.view = view;
    }

    public void setupList() {
        List<String> list = new ArrayList<>();
        // The loop gives the adapter twenty entries, each an empty string.
        for (int i = 0; i < 20; i++) {
            list.add("");
        }

        InformAdapter adapter = new InformAdapter(list);
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        view.getRecyclerView().setAdapter(adapter);
    }
}
