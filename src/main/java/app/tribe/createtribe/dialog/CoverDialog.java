/*
 * Marker type for the cover dialog, adding nothing beyond DialogHost.
 */
package app.tribe.createtribe.dialog;

import app.model.DialogHost;

public interface CoverDialog extends DialogHost {

}
