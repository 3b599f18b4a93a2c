/*
 * Forwards a tap on a video row to onVideoClick with that row's model, taken from the holder's
 * adapter. Taps are dropped while the holder has no listener.
 */
package app.post.view;

import android.view.View;

import cn.net.eldarix.base.model.VideoDataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 视频列表点击事件
 */
public class VideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PostDetailHolder presenter;

    public VideoItemClickListener(PostDetailHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (presenter.listener != null) {
            VideoDataModel.VideoModel video = presenter.adapter.getItem(position);
            presenter.listener.onVideoClick(video);
        }
    }
}
