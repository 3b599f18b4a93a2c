package app.model2;

public class TabItem implements e.g.a.d.a {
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
}
