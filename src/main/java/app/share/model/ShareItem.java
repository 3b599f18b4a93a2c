/*
 * A share option: icon and title resource ids plus a scene code read by ShareDialog.
 */
package app.share.model;

public class ShareItem {

    public int iconRes;
    public int titleRes;
    public int scene;

    public ShareItem(int iconRes, int titleRes, int scene) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.scene = scene;
    }

}
