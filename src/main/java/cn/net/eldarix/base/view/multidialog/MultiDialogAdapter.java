/*
 * List adapter for strings: convert writes each item into the tv_multi_dialog_text view of its row
 * holder. The protected constructor limits creation to this package and subclasses.
 */
package cn.net.eldarix.base.view.multidialog;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public class MultiDialogAdapter extends NormalAdapter<String, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_multi_dialog_text,item);
    }

    protected MultiDialogAdapter() {
        super(0);
    }
}
