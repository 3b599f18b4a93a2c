/*
 * Bottom-sliding dialog that creates a TribePresenter once and routes taps on three image views.
 * Two of the taps start presenter actions and the third dismisses the dialog. The tap handler
 * reads the presenter field directly, so createPresenter must have run before the first tap.
 */
package app.dialog.options;

import app.R;
import android.content.Context;
import android.view.View;

import app.base.presenter.ViewPresenter;
import app.main2.TribePresenter;
import app.model.BaseDialog;
import app.ui.listener.SafeClickListener;

import dagger.internal.Preconditions;

public class OptionsDialog extends BaseDialog implements OptionsView {

    public TribePresenter presenter;

    public OptionsDialog(Context context) {
        super(context, 0);
    }

    @Override
    public ViewPresenter createPresenter() {
        // The presenter is cached, so repeated calls return the same instance.
        if (presenter == null) {
            TribePresenter tribePresenter = new TribePresenter(this);
            Preconditions.checkNotNull(tribePresenter, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = tribePresenter;
        }
        return this.presenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_tribe_free);
        // window comes from BaseDialog and is used right after the content is set.
        window.setWindowAnimations(R.style.dialog_animation_bottom_to_up);
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_tribe_free_free) {
                    presenter.openCreateTribe();
                } else if (id == R.id.iv_tribe_free_vip) {
                    presenter.openPayCycle();
                } else if (id == R.id.iv_tribe_free_close) {
                    dismiss();
                }
            }
        }, R.id.iv_tribe_free_close, R.id.iv_tribe_free_free, R.id.iv_tribe_free_vip);
    }
}
