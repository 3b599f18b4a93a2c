package app.feature.module.mine.alias.view;

import app.model.ActivityHost;

/**
 * Nickname editor; the activity returns the text itself.
 */
public interface IAliasView extends ActivityHost {
}
