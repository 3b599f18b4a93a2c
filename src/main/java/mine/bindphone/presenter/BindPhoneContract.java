/*
 * Empty presenter contract for phone binding; it only extends ActivityPresenter.
 */
package mine.bindphone.presenter;

import app.base.presenter.ActivityPresenter;

public interface BindPhoneContract extends ActivityPresenter {
}
