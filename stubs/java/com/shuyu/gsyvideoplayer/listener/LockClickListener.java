package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: told when
 * the fullscreen lock button locks (true) or unlocks (false) the player.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
