/*
 * Host contract for tribe creation, exposing the category RecyclerView and the ImageView that
 * shows the chosen cover.
 */
package app.tribe.createtribe.dialog;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;

public interface CoverDialogView extends ActivityHost {

    RecyclerView getRecyclerView();

    ImageView getImageView();
}
