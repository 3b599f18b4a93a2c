// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served (only the 2.x/3.x
// refresh-layout-kernel under com.scwang.smart.refresh.layout): the classic "loading" footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, "正在加载…");
    }
}
