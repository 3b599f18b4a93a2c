package app.ui.post.presenter;

import app.base.presenter.SimplePresenter;

/**
 * @describe:帖子契约
 */
public interface PostContract extends SimplePresenter {
}
