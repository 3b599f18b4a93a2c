package app.view;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.model.ActivityHost;

/**
 * 列表界面
 */
public interface RefreshableListView extends ActivityHost {

    /**
    * @return 返回本界面的刷新控件
    */
    SmartRefreshLayout getRefreshLayout();
    /**
    * @return 返回列表控件
    */
    RecyclerView getRecyclerView();
}
