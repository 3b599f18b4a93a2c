/*
 * Host contract for the share list, exposing the RecyclerView that ShareDialog fills.
 */
package app.share.view;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;

public interface ShareDialogView extends ActivityHost {

    RecyclerView getRecyclerView();

}
