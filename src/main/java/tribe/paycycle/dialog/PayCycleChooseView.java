/*
 * View contract for choosing a pay cycle; it only displays the chosen cycle's name.
 */
package tribe.paycycle.dialog;

import app.model.ActivityHost;

public interface PayCycleChooseView extends ActivityHost {

    void showCycleName(String name);
}
