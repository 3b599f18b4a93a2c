/*
 * Empty interface that extends DialogHost and adds no methods.
 */
package tribe.paycycle.dialog;

import app.model.DialogHost;

public interface PayCycleDialogView extends DialogHost {
}
