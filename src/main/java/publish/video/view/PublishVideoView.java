/*
 * Extends ActivityHost with getters for a text input, a RecyclerView and a ShapedImageView.
 */
package publish.video.view;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.eldarix.base.view.ShapedImageView;

import app.model.ActivityHost;

public interface PublishVideoView extends ActivityHost {

    EditText getInputView();

    RecyclerView getCatalogueView();

    ShapedImageView getCoverView();
}
