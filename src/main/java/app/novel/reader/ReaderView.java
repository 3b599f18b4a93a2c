/*
 * Lets a presenter reach this screen's text views, input fields, progress bar, tag flow layout and
 * video player directly, and show or hide the controls at a given gravity, on top of what
 * ActivityHost provides.
 */
package app.novel.reader;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrotro.hrq.tribe.publish.publishvideo.view.FlowLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.model.ActivityHost;

public interface ReaderView extends ActivityHost {

    TextView getTitleView();

    ProgressBar getProgressBar();

    TextView getPageNumberView();

    EditText getNoteInput();

    FlowLayout getTagLayout();

    EditText getSearchInput();

    void setControlsVisible(boolean visible, int gravity);

    GSYBaseVideoPlayer getVideoPlayer();

    TextView getTimeView();

    EditText getContentInput();
}
