/*
 * Holds the state of a post's video section: the post, its video adapter and the click listener.
 * payClickListener forwards a click on the pay view to onPayClick. It ignores clicks on other
 * views and any click while no listener is set.
 */
package app.post.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.eldarix.base.model.DrariTraModel;

import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.video.adapter.VideoAdapter;

public class PostDetailHolder {
    /**
     * The constructor does not set this adapter, but VideoItemClickListener reads items from it,
     * so it must be assigned before item clicks arrive.
     */
    public VideoAdapter adapter;//视频适配器
    public View view;
    public Context context;
    public RecyclerView recyclerView;
    public boolean purchased = false;
    public boolean initialized;
    public DrariTraModel post;//帖子数据
    public PostDetailListener listener;//点击回调

    public PostDetailHolder(View view, DrariTraModel post, PostDetailListener listener) {
        this.view = view;
        this.post = post;
        this.context = view.getContext();
        this.listener = listener;
    }

    public View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PostDetailHolder.this.listener == null) {
                return;
            }
            int id = v.getId();
            if (R.id.tv_video_details_pay == id) {
                PostDetailHolder.this.listener.onPayClick();
            }
        }
    };
}
