// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served (only the 2.x/3.x
// refresh-layout-kernel under com.scwang.smart.refresh.layout): both listeners in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
