/*
 * Tab layout whose tabs use a custom bold title view that grows with a visible indicator when
 * selected and shrinks when not. setTabTitlesAt inflates and appends the tabs and styles only the
 * initial one. Every listener added is wrapped so selection changes restyle the tab before the
 * caller's listener runs. The map keeps each caller's listener tied to its wrapper, so removal
 * finds the registered one.
 */
package cn.net.eldarix.base.view.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.eldarix.base.R;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextScaleTabLayout extends TabLayout {

    /**
     * Keyed by the caller's listener, because only the wrapper was registered with the superclass.
     */
    private final Map<OnTabSelectedListener, OnTabSelectedListener> wrappedListeners = new HashMap<>();

    public TextScaleTabLayout(Context context) {
        super(context);
    }

    public TextScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextScaleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabTitles(List<String> list) {
        setTabTitlesAt(0, list);
    }

    /**
     * Tabs are appended after any existing ones. selectPosition only styles that tab and does not
     * select it; an out-of-range position styles none.
     */
    public void setTabTitlesAt(int selectPosition, List<String> tabs) {
        for (int i = 0; i < tabs.size(); i++) {
            // Inflated with a null parent, so it gets no layout params from this layout.
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(
                    getContext()).inflate(R.layout.tab_item_follow, null);
            TextView title = view.findViewById(R.id.tv_item_title);

            TabLayout.Tab tab = newTab();
            title.setText(tabs.get(i));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));    // 加粗
            tab.setCustomView(view);    // 更新视图
            addTab(tab);
            // Other tabs keep the layout file's own size until an unselect event styles them.
            if (selectPosition == i) { // 刚开始选中的tab,设置打开页面默认文字大小
                styleTabView(view, true);
            }
        }
    }

    /**
     * Every view passed in must contain both ids. Selected means 18sp with the indicator shown;
     * otherwise 13sp, with INVISIBLE keeping the indicator's space.
     */
    public final void styleTabView(View view, boolean selected) {
        TextView title = view.findViewById(R.id.tv_item_title);
        View indicator = view.findViewById(R.id.view_item_indicator);
        if (selected) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            indicator.setVisibility(View.VISIBLE);
        } else {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            indicator.setVisibility(View.INVISIBLE);
        }
    }

    public static void styleTab(TextScaleTabLayout layout, View tabView, boolean selected) {
        layout.styleTabView(tabView, selected);
    }

    @Override
    public void addOnTabSelectedListener(final OnTabSelectedListener listener) {
        // Styling runs before forwarding, so the caller's listener sees the updated view. Reselect
        // only forwards.
        OnTabSelectedListener wrapper = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(Tab tab) {
                listener.onTabReselected(tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                styleTab(TextScaleTabLayout.this, tab.getCustomView(), false);
                listener.onTabUnselected(tab);
            }

            @Override
            public void onTabSelected(Tab tab) {
                styleTab(TextScaleTabLayout.this, tab.getCustomView(), true);
                listener.onTabSelected(tab);
            }
        };
        // Registering the same listener again replaces its map entry with the newer wrapper.
        wrappedListeners.put(listener, wrapper);
        super.addOnTabSelectedListener(wrapper);
    }

    @Override
    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        OnTabSelectedListener wrapper = wrappedListeners.remove(listener);
        // Falls back to the listener itself when no wrapper was recorded.
        super.removeOnTabSelectedListener(wrapper != null ? wrapper : listener);
    }

}
