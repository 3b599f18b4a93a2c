/*
 * Draws label rows (view type 1) and shows the text stored in a bean's order_no, which
 * BillPresenter.addRecords fills with the group's date.
 */
package app.bill.provider;

import cn.net.eldarix.base.model.IntegralRecordBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.belrotro.hrq.mine.R;

public class BillLabelProvider extends BaseItemProvider {

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_bill_label;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        IntegralRecordBean bean = (IntegralRecordBean) data;
        helper.setText(R.id.tv_item_bill_label, bean.getOrder_no());
    }
}
