/*
 * Screen contract for showing a member's tribe info and their alias there.
 */
package app.tribe.alias.view;

import cn.net.eldarix.base.model.TribeMeInfoModel;

import app.model.ActivityHost;

public interface TribeMeView extends ActivityHost {

    void showTribeInfo(TribeMeInfoModel data);

    void showAlias(String alias);

}
