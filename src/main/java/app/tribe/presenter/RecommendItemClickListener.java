/*
 * Routes a tap on a recommended tribe. If its is_join flag is "0", the join screen opens.
 * Otherwise the id, uid, owner name, portrait and name are copied into a new TribeModel and the
 * tribe home opens.
 */
package app.tribe.presenter;

import android.text.TextUtils;
import android.view.View;

import cn.net.eldarix.base.model.TribeModel;
import cn.net.eldarix.base.model.TribeRecommendModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecommendItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TribeListPresenterImpl presenter;

    public RecommendItemClickListener(TribeListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TribeRecommendModel item = this.presenter.recommendAdapter.getItem(position);
        // TextUtils.equals treats a null flag as unequal to "0", so an item without the flag opens
        // the tribe home.
        if (TextUtils.equals(this.presenter.recommendAdapter.getItem(position).getIs_join(), "0")) {
            this.presenter.openJoin(item);
        } else {
            TribeModel model = new TribeModel();
            model.setId(item.getId());
            model.setUid(item.getUid());
            model.setMasterName(item.getMasterName());
            model.setPortrait(item.getPortrait());
            model.setName(item.getName());
            this.presenter.openTribe(model);
        }
    }
}
