/*
 * Extends the GSY standard video player with a layout that adds a buy button, a price label and
 * their container. init binds these views after the base setup, so setPrice and
 * setBuyClickListener need it to have run. The buy listener is kept in a field so
 * startWindowFullscreen can attach it to the full-screen player.
 */
package com.belrotro.hrq.tribe.video.presenter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrotro.hrq.tribe.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class VideoPlayer extends StandardGSYVideoPlayer {

    public TextView buyView, priceView;
    public RelativeLayout rootBuy;

    public VideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        buyView = findViewById(R.id.tv_video_buy);
        priceView = findViewById(R.id.tv_video_price);
        rootBuy = findViewById(R.id.relative_video_buy);
    }

    public RelativeLayout getRootBuy() {
        return rootBuy;
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }

    /**
     * 按钮点击事件
     */
    public OnClickListener buyClickListener;

    public void setBuyClickListener(OnClickListener clickListener) {
        this.buyClickListener = clickListener;
        buyView.setOnClickListener(buyClickListener);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The result is cast to VideoPlayer, so the base class must create the full-screen player
        // as this type. The buy listener is then set again on that player, whose buy view starts
        // without one.
        VideoPlayer player = (VideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        player.setBuyClickListener(buyClickListener);
        return player;
    }
}
