// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served (only the 2.x/3.x
// refresh-layout-kernel under com.scwang.smart.refresh.layout): a FrameLayout around its content. Pulling
// down at the top starts a refresh, pulling up at the bottom (or scrolling a RecyclerView to its end) starts a
// load-more, and so does autoRefresh(); the listener is called on the next frame and the header/footer from
// the default creators shows until finishRefresh()/finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mHeaderView, mFooterView, mScrollTarget;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore, mManualLoadMore;
    private boolean mRefreshing, mLoading;
    private final int mTouchSlop, mTriggerDistance;
    private float mDownY;
    private int mDragDirection; // 1 = pulling down, -1 = pulling up

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUp();
    }

    private void setUp() {
        if (mScrollTarget == null) {
            for (int i = 0; i < getChildCount() && mScrollTarget == null; i++) mScrollTarget = findScrollable(getChildAt(i));
            if (mScrollTarget instanceof RecyclerView) {
                ((RecyclerView) mScrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) startLoadMore();
                    }
                });
            }
        }
        if (mHeaderView == null && sHeaderCreator != null) {
            RefreshHeader header = sHeaderCreator.createRefreshHeader(getContext(), this);
            mHeaderView = header.getView();
            addEdgeView(mHeaderView, Gravity.TOP);
        }
        if (mFooterView == null && sFooterCreator != null) {
            RefreshFooter footer = sFooterCreator.createRefreshFooter(getContext(), this);
            mFooterView = footer.getView();
            addEdgeView(mFooterView, Gravity.BOTTOM);
        }
    }

    /**
     * Header and footer sit over the content's top and bottom edge and are only shown or hidden;
     * the library lays them out beyond the content and slides the content to reveal them.
     */
    private void addEdgeView(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        return mScrollTarget != null && mScrollTarget.canScrollVertically(direction);
    }

    // ---- gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean dragging = trackDrag(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Nothing moves while pulling, and only the distance at release counts against the
            // 60dp trigger, whereas the library drags content and header along with the finger and
            // springs them back.
            float dy = ev.getY() - mDownY;
            if (mDragDirection > 0 && dy > mTriggerDistance) autoRefresh();
            else if (mDragDirection < 0 && -dy > mTriggerDistance) startLoadMore();
            mDragDirection = 0;
            return true;
        }
        return dragging || action == MotionEvent.ACTION_DOWN && (mEnableRefresh || mEnableLoadMore) || super.onTouchEvent(ev);
    }

    /** Records the start of a touch and tells whether it has become a pull at the top or the bottom. */
    private boolean trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0 && !mRefreshing && !mLoading) {
                    if (dy > mTouchSlop && mEnableRefresh && !canScroll(-1)) mDragDirection = 1;
                    else if (dy < -mTouchSlop && mEnableLoadMore && !canScroll(1)) mDragDirection = -1;
                }
                break;
        }
        return mDragDirection != 0;
    }

    // ---- state ----

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading || !mEnableRefresh) return false;
        mRefreshing = true;
        if (mHeaderView != null) mHeaderView.setVisibility(VISIBLE);
        // The listener runs on the next frame; the library calls onRefresh once its opening
        // animation has finished.
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mRefreshListener != null) mRefreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    private void startLoadMore() {
        if (mRefreshing || mLoading || !mEnableLoadMore) return;
        mLoading = true;
        if (mFooterView != null) mFooterView.setVisibility(VISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                if (mLoading && mLoadMoreListener != null) mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The header hides at once; the library's finishRefresh() keeps it shown for a short
        // minimum time and then animates it closed.
        mRefreshing = false;
        if (mHeaderView != null) mHeaderView.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        if (mFooterView != null) mFooterView.setVisibility(GONE);
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore was called before. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }
}
