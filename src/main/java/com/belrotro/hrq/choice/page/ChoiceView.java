/*
 * Presenter interface for the choice page; it adds nothing to the activity presenter it extends.
 */
package com.belrotro.hrq.choice.page;

import app.base.presenter.ActivityPresenter;

public interface ChoiceView extends ActivityPresenter {

}
