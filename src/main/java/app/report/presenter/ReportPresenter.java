/*
 * Marker contract for the report screen's presenter, adding nothing to ActivityPresenter.
 */
package app.report.presenter;

import app.base.presenter.ActivityPresenter;

public interface ReportPresenter extends ActivityPresenter {
    
}
