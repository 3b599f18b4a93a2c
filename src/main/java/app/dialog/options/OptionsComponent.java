package app.dialog.options;

import c.l.a.h_2;

import app.model.ActivityHost;

/**
 * Activity host that also hands out its presenter.
 */
public interface OptionsComponent extends ActivityHost {

    h_2 getPresenter();
}
