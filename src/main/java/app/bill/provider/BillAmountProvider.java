/*
 * Draws a bill entry row (view type 2): avatar, nickname, time and a signed amount. The amount's
 * sign and color come from ex_type, and avatarMode decides whether the avatar can be hidden.
 */
package app.bill.provider;

import androidx.core.content.ContextCompat;

import common.util.AppUtils;

import cn.net.eldarix.base.model.IntegralRecordBean;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.belrotro.hrq.mine.R;

public class BillAmountProvider extends BaseItemProvider {

    /**
     * When avatarMode is 1, the avatar is shown only on entries whose ex_type is 1. Any other mode
     * leaves its visibility untouched.
     */
    public int avatarMode;

    public BillAmountProvider(int avatarMode) {
        this.avatarMode = avatarMode;
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_bill_content;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        IntegralRecordBean bean = (IntegralRecordBean) data;
        // An ex_type of 1 gives "+" in c_64C144; any other value, including 0, gives "-" in
        // c_FF3C3C.
        boolean show = bean.getEx_type() == 1;
        int colorRes = show ? R.color.c_64C144 : R.color.c_FF3C3C;
        String unit = show ? "+" : "-";

        ShapedImageView imageView = helper.getView(R.id.iv_item_bill_avatar);
        // The avatar is loaded even when the mode check below then hides it.
        AppUtils.loadAvatar(mContext, bean.getPa_portrait(), imageView);
        if (avatarMode == 1) {
            helper.setGone(R.id.iv_item_bill_avatar, !show);
        }
        helper.setTextColor(R.id.tv_item_bill_money, ContextCompat.getColor(mContext, colorRes))
                .setText(R.id.tv_item_bill_title, bean.getPa_nickname())
                .setText(R.id.tv_item_bill_time, bean.getCreated_at())
                .setText(R.id.tv_item_bill_money, String.format("%s%s", unit, bean.getIntegral()));
    }
}
