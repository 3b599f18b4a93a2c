/*
 * View contract for the mute screen, adding nothing beyond ActivityHost.
 */
package app.mute.view;

import app.model.ActivityHost;

public interface MuteView extends ActivityHost {
    
}
