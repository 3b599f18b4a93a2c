/*
 * View for drafts; it supplies the RecyclerView that the presenter fills.
 */
package mine.draft.view;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;

public interface DraftView extends ActivityHost {
    RecyclerView getRecyclerView();
}
