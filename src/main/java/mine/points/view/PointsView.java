/*
 * View for points; it exposes the text view where the balance is written.
 */
package mine.points.view;

import android.widget.TextView;

import app.model.ActivityHost;

public interface PointsView extends ActivityHost {
    TextView getIntegralView();
}
