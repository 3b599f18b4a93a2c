/*
 * Host contract whose one added callback receives a loaded TribeHomeModel.
 */
package tribe.home.contract;

import cn.net.eldarix.base.model.TribeHomeModel;

import app.model.ActivityHost;

public interface TribeHomeContract extends ActivityHost {

    void onTribeLoaded(TribeHomeModel homeModel);

}
