/*
 * Marker interface for the screen that hosts the sex-editing presenter, adding nothing.
 */
package app.mine.sex.view;

import app.model.ActivityHost;

public interface ModifySexView extends ActivityHost {
}
