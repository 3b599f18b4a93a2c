/*
 * Presenter with only the double-back-exit behaviour of its base class, built with a
 * StoryPresenter that is passed up as its host.
 */
package app.posts.detail.presenter;

import app.base.presenter.ActivityPresenter;
import app.base.presenter.DoubleBackExitPresenter;
import app.story.view.StoryPresenter;

public class CommentHostPresenter extends DoubleBackExitPresenter implements ActivityPresenter {

    public CommentHostPresenter(StoryPresenter callback) {
        super(callback);
    }
}
