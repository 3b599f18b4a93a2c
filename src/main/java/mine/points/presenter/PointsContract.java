/*
 * Empty presenter contract for points; it only extends ActivityPresenter.
 */
package mine.points.presenter;

import app.base.presenter.ActivityPresenter;

public interface PointsContract extends ActivityPresenter {
}
