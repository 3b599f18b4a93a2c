/*
 * Opens ImageActivity for the tapped picture in PictureActivity's list. The picture's URI is
 * passed as a one-element list converted by InstanceHolder's toJson into the "Path" extra. On
 * Lollipop and later, the picture is animated as a shared element.
 */
package app.picture;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.R;
import com.belrotro.hrq.picture.ImageActivity;
import com.belrotro.hrq.picture.PictureActivity;

import app.util.InstanceHolder;

import java.util.Collections;

/**
 * @Filename: PictureItemClickListener.java
 **/
public class PictureItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final PictureActivity activity;

  public PictureItemClickListener(PictureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Reads the adapter and RecyclerView from the activity rather than from the callback
    // arguments, and takes the picture child of the tapped row as the transition view.
    View v = activity.adapter.getViewByPosition(activity.recyclerView, position, R.id.picture);
    ActivityOptions activityOptions = null;
    // Below API 21 activityOptions stays null, so the activity starts with a null options bundle
    // and no transition.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      activityOptions = ActivityOptions.makeSceneTransitionAnimation(activity, v, "picture_image");
    }
    // Adapter data is cast to String, so each entry must be a String URI.
    String imageUri = (String) activity.adapter.getData().get(position);
    activity.startActivity(new Intent(activity, ImageActivity.class).putExtra("Path", InstanceHolder.getInstance().toJson(Collections.singletonList(imageUri))),
            activityOptions != null ? activityOptions.toBundle() : null);
  }
}
