/*
 * Empty interface that extends ActivityPresenter and adds no methods.
 */
package tribe.join.presenter;

import app.base.presenter.ActivityPresenter;

public interface JoinPresenter extends ActivityPresenter {
}
