/*
 * View contract for the join screen, which receives the loaded circle details to display.
 */
package tribe.join.view;

import cn.net.eldarix.base.model.JoinInfoModel;

import app.model.ActivityHost;

public interface JoinView extends ActivityHost {

    void showJoinInfo(JoinInfoModel joinInfo);
}
