/*
 * Empty presenter contract for drafts; it only extends ActivityPresenter.
 */
package mine.draft.presenter;

import app.base.presenter.ActivityPresenter;

public interface DraftContract extends ActivityPresenter {
}
