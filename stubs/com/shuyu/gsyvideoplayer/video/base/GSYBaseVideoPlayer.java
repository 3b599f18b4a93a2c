// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served (nor its ijk native players): a player
// built in code on android.widget.VideoView. It shows the thumbnail, a title bar with back, a play/pause button
// and a fullscreen button; a subclass layout (getLayoutId) is inflated on top. startWindowFullscreen puts a new
// instance of the same class over the activity and GSYVideoManager.backFromWindowFull takes it away again.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    private static GSYBaseVideoPlayer sFullPlayer;

    protected boolean mIfCurrentIsFullscreen;
    protected FrameLayout mSurfaceContainer, mThumbContainer;
    protected ImageView mBackButton, mStartButton, mFullscreenButton;
    protected TextView mTitleTextView, mLockButton;
    protected VideoView mVideoView;
    protected String mUrl, mTitle;
    protected boolean mCache, mNeedLockFull, mLocked, mStarted, mPaused;
    protected int mPausePosition;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mProgressListener;
    private GSYBaseVideoPlayer mSourcePlayer;
    private boolean mHidActionBar, mHidStatusBar;

    private final Runnable mProgressTicker = new Runnable() {
        @Override
        public void run() {
            if (mVideoView == null || !mVideoView.isPlaying()) return;
            int duration = mVideoView.getDuration();
            int position = mVideoView.getCurrentPosition();
            if (mProgressListener != null) {
                mProgressListener.onProgress(duration > 0 ? (int) (position * 100L / duration) : 0,
                        mVideoView.getBufferPercentage(), position, duration);
            }
            postDelayed(this, 1000);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A layout drawn over the built-in controls; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mSurfaceContainer = new FrameLayout(context);
        addView(mSurfaceContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        topBar.addView(mBackButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTextView.setSingleLine(true);
        topBar.addView(mTitleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mStarted) startPlayLogic();
                else if (mPaused) onVideoResume(false);
                else onVideoPause();
            }
        });
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        mFullscreenButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        addView(mFullscreenButton, new LayoutParams(dp(48), dp(48), Gravity.BOTTOM | Gravity.END));

        mLockButton = new TextView(context);
        mLockButton.setTextColor(Color.WHITE);
        mLockButton.setText("🔓");
        mLockButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        mLockButton.setVisibility(GONE);
        mLockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocked = !mLocked;
                mLockButton.setText(mLocked ? "🔒" : "🔓");
                int controls = mLocked ? GONE : VISIBLE;
                mStartButton.setVisibility(controls);
                mFullscreenButton.setVisibility(controls);
                mBackButton.setVisibility(controls);
                if (mLockClickListener != null) mLockClickListener.onClick(v, mLocked);
            }
        });
        addView(mLockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));

        // Unlike the library, which builds its whole player from getLayoutId and finds the start,
        // back, title, fullscreen and container views in it by id, this stub keeps its own
        // controls and only adds that layout over them, so views in that layout are not bound to
        // these fields.
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
    }

    // ---- setup ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        mLockButton.setVisibility(needLockFull && mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return sFullPlayer != null && sFullPlayer.mSourcePlayer == this ? sFullPlayer : this;
    }

    // ---- playback ----

    public void startPlayLogic() {
        startAt(0);
    }

    private void startAt(final int position) {
        if (mUrl == null) { // nothing to play: what played before stops, as GSYVideoManager releases it
            release();
            return;
        }
        event("onStartPrepared");
        // Each player here owns its own VideoView, so two players can play at the same time; in
        // the library every player shares the one media player of GSYVideoManager, and starting
        // one stops the one playing before.
        if (mVideoView == null) {
            mVideoView = new VideoView(getContext());
            mSurfaceContainer.addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (position > 0) mVideoView.seekTo(position);
                mVideoView.start();
                mThumbContainer.setVisibility(GONE);
                event("onPrepared");
                post(mProgressTicker);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mStarted = false;
                mStartButton.setImageResource(android.R.drawable.ic_media_play);
                mThumbContainer.setVisibility(VISIBLE);
                event("onAutoComplete");
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Debuger.printfError("play error " + what + "/" + extra + " for " + mUrl);
                release();
                event("onPlayError");
                return true;
            }
        });
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mStarted = true;
        mPaused = false;
        mStartButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void onVideoPause() {
        if (mVideoView == null || mPaused) return;
        mPausePosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
        mPaused = true;
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** seek: go back to where the video was paused first. */
    public void onVideoResume(boolean seek) {
        if (mVideoView == null || !mPaused) return;
        if (seek) mVideoView.seekTo(mPausePosition);
        mVideoView.start();
        mPaused = false;
        mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        post(mProgressTicker);
    }

    public void release() {
        removeCallbacks(mProgressTicker);
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mSurfaceContainer.removeView(mVideoView);
            mVideoView = null;
        }
        mStarted = false;
        mPaused = false;
        mThumbContainer.setVisibility(VISIBLE);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
    }

    private void event(String name) {
        VideoAllCallBack callBack = mVideoAllCallBack;
        if (callBack == null) return;
        Object[] extra = {mTitle, this};
        switch (name) {
            case "onStartPrepared": callBack.onStartPrepared(mUrl, extra); break;
            case "onPrepared": callBack.onPrepared(mUrl, extra); break;
            case "onAutoComplete": callBack.onAutoComplete(mUrl, extra); break;
            case "onPlayError": callBack.onPlayError(mUrl, extra); break;
            case "onEnterFullscreen": callBack.onEnterFullscreen(mUrl, extra); break;
            default: callBack.onQuitFullscreen(mUrl, extra);
        }
    }

    // ---- fullscreen ----

    /** Shows a new instance of this player class over the whole activity, continuing playback there. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (activity == null) return this;
        closeFullscreen(activity);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (Exception e) {
            try {
                full = getClass().getConstructor(Context.class).newInstance(activity);
                full.mIfCurrentIsFullscreen = true;
            } catch (Exception e2) {
                throw new IllegalStateException("Cannot create a fullscreen " + getClass().getName(), e2);
            }
        }
        full.mSourcePlayer = this;
        full.setUp(mUrl, mCache, mTitle);
        full.setVideoAllCallBack(mVideoAllCallBack);
        full.setLockClickListener(mLockClickListener);
        full.setGSYVideoProgressListener(mProgressListener);
        full.setNeedLockFull(mNeedLockFull);
        full.mHidActionBar = actionBar;
        full.mHidStatusBar = statusBar;
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFullscreen(v.getContext());
            }
        };
        full.mBackButton.setOnClickListener(back);
        full.mFullscreenButton.setOnClickListener(back);
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) bar.hide();
        }
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sFullPlayer = full;
        if (mStarted && mVideoView != null) {
            int position = mVideoView.getCurrentPosition();
            onVideoPause();
            full.startAt(position);
        }
        full.event("onEnterFullscreen");
        return full;
    }

    /** Used by GSYVideoManager.backFromWindowFull. */
    public static boolean closeFullscreen(Context context) {
        GSYBaseVideoPlayer full = sFullPlayer;
        Activity activity = findActivity(context);
        if (full == null || activity == null || findActivity(full.getContext()) != activity) return false;
        sFullPlayer = null;
        boolean playing = full.mStarted && !full.mPaused && full.mVideoView != null;
        int position = full.mVideoView != null ? full.mVideoView.getCurrentPosition() : 0;
        full.release();
        ((ViewGroup) full.getParent()).removeView(full);
        if (full.mHidActionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) bar.show();
        }
        if (full.mHidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        GSYBaseVideoPlayer source = full.mSourcePlayer;
        if (source != null) {
            if (playing) {
                source.mPausePosition = position;
                source.onVideoResume(true);
            }
            source.event("onQuitFullscreen");
        }
        return true;
    }

    /** Enters fullscreen when the screen turns landscape and leaves it when it turns back to portrait. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // The orientationUtils argument is ignored in this stub, while the library calls
        // setEnable(true) on it when the screen goes back to portrait.
        boolean isFull = sFullPlayer != null && sFullPlayer.mSourcePlayer == this;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !isFull) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && isFull) {
            closeFullscreen(activity);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
