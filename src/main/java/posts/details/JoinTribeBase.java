/*
 * Empty interface that extends ActivityPresenter and adds no methods.
 */
package posts.details;

import app.base.presenter.ActivityPresenter;

public interface JoinTribeBase extends ActivityPresenter {
}
