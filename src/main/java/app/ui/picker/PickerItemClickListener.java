/*
 * Passes a tapped row of a PickerPopup's list to the popup's PickerItemListener, with the row's
 * string and position, and then closes the popup.
 */
package app.ui.picker;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @describe:对话框选项点击监听器
 */
public class PickerItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final PickerPopup popup;

    public PickerItemClickListener(PickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (popup.itemClickListener != null) {
            popup.itemClickListener.onItemSelected(popup.adapter.getItem(position), position);
        }
        // The popup is dismissed even when no listener is set.
        popup.dismiss();
    }
}
