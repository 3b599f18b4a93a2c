/*
 * Host contract for the inform screen, exposing only the RecyclerView that InformPresenter fills.
 */
package app.mine.inform.view;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;

public interface InformListView extends ActivityHost {
    RecyclerView getRecyclerView();
}
