package cn.net.eldarix.base.model;

/**
 * The app version check: newest (max) and oldest still allowed (min) versionCode.
 */
public class VersionModel {

    public String max;
    public String min;
    public String title;

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getTitle() {
        return title;
    }
}
