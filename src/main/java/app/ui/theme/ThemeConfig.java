/*
 * Default settings for a themed dialog: colors stored as color resource ids rather than color
 * values, plus flags for title, message and cancel behavior, and line sizes.
 */
package app.ui.theme;

import cn.com.eldarix.base.R;

public class ThemeConfig {
    public int primaryColor = R.color.c_007AFF;
    public boolean hideTitle = true;
    public boolean hideMessage = true;
    public boolean cancelable = true;

    public int lineWidth = 1;
    public int lineHeight = 1;
    public int textColor = R.color.c_333333;
    public int dividerColor = R.color.c_CCCCCC;

    public void reset() {

    }
}
