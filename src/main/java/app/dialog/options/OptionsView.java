/*
 * Dialog host contract for OptionsDialog that adds nothing to DialogHost.
 */
package app.dialog.options;

import app.model.DialogHost;

public interface OptionsView extends DialogHost {
}
