/*
 * Presenter with no behaviour of its own. Everything comes from DoubleBackExitPresenter,
 * constructed around a ShellView.
 */
package app.mine.shell.presenter;

import app.base.presenter.ActivityPresenter;
import app.base.presenter.DoubleBackExitPresenter;
import app.mine.shell.view.ShellView;

public class ShellPresenter extends DoubleBackExitPresenter implements ActivityPresenter {
    public ShellPresenter(ShellView view) {
        super(view);
    }
}
