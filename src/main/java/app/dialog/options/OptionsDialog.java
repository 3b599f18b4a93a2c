package app.dialog.options;

import android.content.Context;
import android.view.View;

import app.base.presenter.ViewPresenter;
import app.main2.TribePresenter;
import app.model.BaseDialog;
import app.ui.listener.SafeClickListener;

import dagger.internal.Preconditions;

/**
 * Bottom dialog with three actions that each go through the TribePresenter.
 */
public class OptionsDialog extends BaseDialog implements OptionsView {

    public TribePresenter presenter;

    public OptionsDialog(Context context) {
        super(context, 0);
    }

    /**
     * Builds the presenter once. Later calls return the same instance, which the click handler
     * reads from the field.
     */
    @Override
    public ViewPresenter createPresenter() {
        if (presenter == null) {
            TribePresenter tribePresenter = new TribePresenter(this);
            Preconditions.checkNotNull(tribePresenter, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = tribePresenter;
        }
        return this.presenter;
    }

    @Override
    public void initView() {
        setContentView(2131492978);
        window.setWindowAnimations(2131755748);
        // The handler branches on exactly the IDs listed after it. An ID added to the list without
        // a branch is ignored.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == 2131296801) {
                    presenter.openCreateTribe();
                } else if (id == 2131296802) {
                    presenter.openPayCycle();
                } else if (id == 2131296800) {
                    // Only the first listed ID closes the dialog. The other two hand off to the
                    // presenter and leave it open.
                    dismiss();
                }
            }
        }, 2131296800, 2131296801, 2131296802);
    }
}
