/*
 * Configures the pay-cycle dialog's list and turns taps into selection events. setupRecycler
 * creates an empty CycleAdapter and attaches it with a vertical linear layout and a 1dp divider;
 * the items are filled in later by PayCycleChoosePresenter. Tapping a new row moves the selection,
 * posts a PayCycleResult for that item and closes the dialog.
 */
package tribe.paycycle.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.paycycle.adapter.CycleAdapter;

import app.result.model.PayCycleResult;
import app.base.presenter.ViewPresenter;
import app.ui.decoration.DividerDecoration;

import tribe.paycycle.dialog.PayCycleDialog;
import tribe.paycycle.dialog.PayCycleDialogView;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class PayCycleListPresenter extends ViewPresenter implements PayCycleListContract {

    public PayCycleDialogView dialog;
    /**
     * Null until setupRecycler runs; it keeps the selected index between openings of the dialog.
     */
    public CycleAdapter adapter;

    public PayCycleListPresenter(PayCycleDialogView dialog) {
        super(dialog);
        this.dialog = dialog;
    }

    public void setupRecycler() {

        // The casts below assume the dialog is a PayCycleDialog whose recyclerView initView has
        // already found.
        adapter = new CycleAdapter(new ArrayList<>());
        ((PayCycleDialog) dialog).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((PayCycleDialog) dialog).recyclerView.setAdapter(adapter);
        ((PayCycleDialog) dialog).recyclerView.addItemDecoration(new DividerDecoration(AutoSizeUtils.dp2px(getContext(), 1)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int pos = PayCycleListPresenter.this.adapter.getSelectedIndex();
                // Tapping the row that is already selected does nothing: no event is posted and
                // the dialog stays open.
                if (pos == position) return;
                PayCycleListPresenter.this.adapter.setSelectedIndex(position);
                // Both rows are redrawn so the old one loses its mark and the new one gains it.
                // For example, moving from 0 to 2 refreshes items 0 and 2.
                PayCycleListPresenter.this.adapter.notifyItemChanged(pos);
                PayCycleListPresenter.this.adapter.notifyItemChanged(position);
                // Subscribers such as PayCycleChoosePresenter.receiver take this event as the new
                // choice.
                EventBus.getDefault().post(new PayCycleResult(PayCycleListPresenter.this.adapter.getItem(position)));
                dialog.dismiss();
            }
        });
    }

}
