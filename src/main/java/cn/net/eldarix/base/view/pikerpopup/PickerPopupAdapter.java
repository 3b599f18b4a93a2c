/*
 * List adapter that shows each string of the given list as the title text of one item_picker_popup
 * row.
 */
package cn.net.eldarix.base.view.pikerpopup;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PickerPopupAdapter extends NormalAdapter<String, BaseViewHolder> {

    public PickerPopupAdapter(List<String> data) {
        super(R.layout.item_picker_popup,data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Each row holds only the plain string; no other field is bound.
        helper.setText(R.id.tv_item_picker_popup_title, item);
    }

}
