/*
 * Fills the draft screen's RecyclerView with a DraftAdapter in a vertical LinearLayoutManager. The
 * adapter field stays null until initList runs, so initList must be called before anything else
 * uses it.
 */
package mine.draft.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrotro.hrq.mine.draft.adapter.DraftAdapter;
import mine.draft.view.DraftView;

import app.base.presenter.DoubleBackExitPresenter;

import java.util.ArrayList;
import java.util.List;

public class DraftPresenter extends DoubleBackExitPresenter implements DraftContract {
    public DraftView view;
    public DraftAdapter adapter;

    public DraftPresenter(DraftView view) {
        super(view);
        this.view = view;
    }

    public void initList() {
        List<String> list = new ArrayList<>();
        // Twenty empty strings give the adapter twenty rows; no draft data is loaded here.
        for (int i = 0; i < 20; i++) {
            list.add("");
        }
        adapter = new DraftAdapter(list);
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        view.getRecyclerView().setAdapter(adapter);
    }
}
