// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served (nor its ijk native players): leaves the fullscreen copy of a player.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    /** Closes the fullscreen player shown over this context's activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        return GSYBaseVideoPlayer.closeFullscreen(context);
    }
}
