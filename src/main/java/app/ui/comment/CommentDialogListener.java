/*
 * Type CommentDialog implements, adding nothing to DialogHost.
 */
package app.ui.comment;

import app.model.DialogHost;

public interface CommentDialogListener extends DialogHost {

}
