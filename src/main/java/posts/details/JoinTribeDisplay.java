/*
 * Empty interface that extends LoadablePresenter and adds no methods.
 */
package posts.details;

import app.base.presenter.LoadablePresenter;

public interface JoinTribeDisplay extends LoadablePresenter {
}
