/*
 * View contract exposing the RecyclerView that ReportPresenterImpl fills with report reasons.
 */
package app.report.view;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;

public interface ReportLayout extends ActivityHost {
    RecyclerView getReasonList(); 
}
