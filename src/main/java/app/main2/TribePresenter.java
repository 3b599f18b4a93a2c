/*
 * Opens the create-tribe and pay-cycle routes through the router. Each route uses a plain
 * navigation call with no extras.
 */
package app.main2;

import app.base.presenter.ViewPresenter;
import app.dialog.options.OptionsView;
import router.RouterFacade;

public class TribePresenter extends ViewPresenter implements MainDelegate {

    public TribePresenter(OptionsView view) {
        super(view);
    }

    public void openCreateTribe() {
        RouterFacade.build("/tribe/CreateTribeActivity").postcard.navigation();
    }

    public void openPayCycle() {
        RouterFacade.build("/tribe/PayCycleActivity").postcard.navigation();
    }

}
