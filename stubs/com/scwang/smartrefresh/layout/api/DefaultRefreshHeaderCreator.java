// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served (only the 2.x/3.x
// refresh-layout-kernel under com.scwang.smart.refresh.layout): makes the header of every SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
