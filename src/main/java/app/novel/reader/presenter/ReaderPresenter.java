/*
 * Presenter that only inherits the double-back-exit behaviour of its base class, built with a
 * ReaderCallback as its host.
 */
package app.novel.reader.presenter;

import app.base.presenter.ActivityPresenter;
import app.base.presenter.DoubleBackExitPresenter;
import app.novel.reader.callback.ReaderCallback;

public class ReaderPresenter extends DoubleBackExitPresenter implements ActivityPresenter {
    public ReaderPresenter(ReaderCallback callback) {
        super(callback);
    }
}
