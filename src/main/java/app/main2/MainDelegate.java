/*
 * Marker type TribePresenter implements. It adds nothing to SimplePresenter.
 */
package app.main2;

import app.base.presenter.SimplePresenter;

public interface MainDelegate extends SimplePresenter {
}
