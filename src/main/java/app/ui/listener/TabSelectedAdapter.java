package app.ui.listener;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedAdapter implements TabLayout.d_2 {

    /**
     * Both tab callbacks are empty, so subclasses override only what they use.
     */
    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {
    }
}
