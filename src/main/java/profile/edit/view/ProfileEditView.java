/*
 * View contract for the profile edit screen, adding nothing to ActivityHost.
 */
package profile.edit.view;

import app.model.ActivityHost;

public interface ProfileEditView extends ActivityHost {

}
