/*
 * Marker interface giving the posts presenter the LoadablePresenter contract.
 */
package app.tribe.home;

import app.base.presenter.LoadablePresenter;

public interface PostsView extends LoadablePresenter {

}
