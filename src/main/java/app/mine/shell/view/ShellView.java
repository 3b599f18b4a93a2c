/*
 * Marker interface for the shell host screen, adding nothing to ActivityHost.
 */
package app.mine.shell.view;

import app.model.ActivityHost;

public interface ShellView extends ActivityHost {
}
