// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served (nor its ijk native players): playback progress, about once a second while playing.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
