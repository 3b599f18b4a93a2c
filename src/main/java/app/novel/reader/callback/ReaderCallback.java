/*
 * Marks the host type that ReaderPresenter is built with; it adds nothing to ActivityHost.
 */
package app.novel.reader.callback;

import app.model.ActivityHost;

public interface ReaderCallback extends ActivityHost {
}
