package app.model2;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabItem implements CustomTabEntity {
    public String label;
    public int iconRes;
    public int titleRes;

    /**
     * Parameter order is label, titleRes, iconRes. Swapping the two ints still compiles.
     */
    public TabItem(String label, int titleRes, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    @Override
    public String getTabTitle() {
        return label;
    }

    /**
     * MainActivity passes the selected icon as titleRes and the unselected one as iconRes.
     */
    @Override
    public int getTabSelectedIcon() {
        return titleRes;
    }

    @Override
    public int getTabUnselectedIcon() {
        return iconRes;
    }
}
