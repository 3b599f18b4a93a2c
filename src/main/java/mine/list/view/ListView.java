/*
 * View for a list screen: a title, a RecyclerView, a SmartRefreshLayout and a way to show a
 * message string.
 */
package mine.list.view;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.model.ActivityHost;

public interface ListView extends ActivityHost {
    TextView getTitleView();

    RecyclerView getRecyclerView();

    SmartRefreshLayout getRefreshLayout();

    void showMessage(String msg);
}
