/*
 * View contract exposing the RecyclerView that a list presenter fills.
 */
package app.mine.list.view;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;

public interface RecyclerListView extends ActivityHost {

  RecyclerView getRecyclerView();

}
