/*
 * Adapter behind PickerView's rows: each string is shown in tv_picker_index of an item_picker row,
 * which PickerView.onScrolled then styles as a TextView.
 */
package cn.net.eldarix.base.view.picker;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PickerAdapter extends NormalAdapter<String, BaseViewHolder> {


    public PickerAdapter(List<String> data) {
        super(R.layout.item_picker, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_picker_index, item)
        ;
    }
}
