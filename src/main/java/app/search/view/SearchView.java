/*
 * Contract between SearchFragment and its screen. It exposes the lists, input box, refresh layout
 * and filter anchor that the presenter fills and reads, plus callbacks for picking a filter type
 * and running a search.
 */
package app.search.view;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.model.ActivityHost;

public interface SearchView extends ActivityHost {

    RecyclerView getRecommendList();

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getResultList();

    LinearLayout getFilterAnchor();

    void selectType(String s);

    void search(String item);

    EditText getSearchInput();

    RecyclerView getHistoryList();
}
