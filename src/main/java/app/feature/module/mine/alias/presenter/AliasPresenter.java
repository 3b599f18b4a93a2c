package app.feature.module.mine.alias.presenter;

import app.base.presenter.DoubleBackExitPresenter;
import app.feature.module.mine.alias.view.IAliasView;

/**
 * Presenter of the nickname editor; the activity hands the text back itself.
 */
public class AliasPresenter extends DoubleBackExitPresenter {

    public AliasPresenter(IAliasView view) {
        super(view);
    }
}
