/*
 * Dialog that lists pay cycles in a RecyclerView, backed by a PayCycleListPresenter.
 * createPresenter builds that presenter once and reuses it. initView sets the layout, finds
 * rv_cycle_content and only then calls setupRecycler, because setupRecycler reads recyclerView
 * through the dialog.
 */
package tribe.paycycle.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.base.presenter.ViewPresenter;
import app.model.BaseDialog;

import com.belrotro.hrq.tribe.R;

import dagger.internal.Preconditions;
import tribe.paycycle.presenter.PayCycleListPresenter;

public class PayCycleDialog extends BaseDialog implements PayCycleDialogView {

    /**
     * Public so PayCycleListPresenter can configure it through a cast of its dialog.
     */
    public RecyclerView recyclerView;

    public PayCycleListPresenter presenter;

    public PayCycleDialog(Context context) {
        super(context, 0);
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_cycle);
        recyclerView = findViewById(R.id.rv_cycle_content);
        presenter.setupRecycler();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Repeated calls return the same instance. The null check cannot fail, because the value was
     * just created with new.
     */
    @Override
    public ViewPresenter createPresenter() {
        if (presenter == null) {
            PayCycleListPresenter listPresenter = new PayCycleListPresenter(this);
            Preconditions.checkNotNull(listPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = listPresenter;
        }
        return presenter;
    }
}
