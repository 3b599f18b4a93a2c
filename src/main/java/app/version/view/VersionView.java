/*
 * View contract for the version screen, adding nothing beyond ActivityHost.
 */
package app.version.view;

import app.model.ActivityHost;

public interface VersionView extends ActivityHost {
    
}
