/*
 * Pop-up window that lists strings in a vertical RecyclerView with thin dividers between rows. The
 * constructor builds the view, the adapter and the divider, and hands row clicks to
 * PickerItemClickListener. That listener reads this popup's adapter and itemClickListener fields
 * and then dismisses the popup.
 */
package app.ui.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.decoration.DividerDecoration;
import cn.com.eldarix.base.R;
import cn.net.eldarix.base.view.pikerpopup.PickerPopupAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PickerPopup extends PopupWindow {

    public PickerPopupAdapter adapter;
    public PickerItemListener itemClickListener;

    public PickerPopup(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_select, null);
        setContentView(contentView);
        setBackgroundDrawable(null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_popup_window_select);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new PickerPopupAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL, false));
        // The divider is 1 dp converted to pixels, so it keeps the same physical thickness on
        // screens of different density.
        recyclerView.addItemDecoration(new DividerDecoration(AutoSizeUtils.dp2px(context, 1)));//设置分割条
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PickerItemClickListener(this));
    }

    public void addItems(List<String> items) {
        if(items != null){
            // Items are appended to any rows already shown, and a null list is ignored.
            adapter.addData(items);
        }
    }

    public void addOnItemClickListener(PickerItemListener itemListener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        this.itemClickListener = itemListener;
    }

    public interface PickerItemListener {
        void onItemSelected(String data, int position);
    }
}
