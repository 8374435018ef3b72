package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: a player
 * that can move into a fullscreen copy of itself over the Activity's content (made with its
 * (Context, Boolean) constructor) and back, the video going on where it was. The settings for
 * the rotation sensor and the fullscreen animation change nothing here: there is neither.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    private static final int FULLSCREEN_ID = View.generateViewId();

    protected boolean mIfCurrentIsFullscreen;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedLockFull;
    protected LockClickListener mLockClickListener;
    protected View mFullscreenButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    private GSYBaseVideoPlayer smallPlayer;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** actionBar and statusBar (whether to hide them) change nothing here. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setId(FULLSCREEN_ID);
        full.setBackgroundColor(Color.BLACK);
        full.smallPlayer = this;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mIsTouchWiget = mIsTouchWiget;
        full.setNeedLockFull(mNeedLockFull);
        full.mLockClickListener = mLockClickListener;
        handOver(this, full);
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Closes the fullscreen player if one is shown: true then, false when there was none. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        View view = content.findViewById(FULLSCREEN_ID);
        if (view == null) {
            return false;
        }
        GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) view;
        handOver(full, full.smallPlayer);
        content.removeView(full);
        if (full.mVideoAllCallBack != null) {
            full.mVideoAllCallBack.onQuitFullscreen(full.mUrl, full.mTitle, full.smallPlayer);
        }
        return true;
    }

    /** to takes over from's video at its position, playing on if from was playing. */
    private static void handOver(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        boolean wasPlaying = from.mCurrentState == CURRENT_STATE_PLAYING
                || from.mCurrentState == CURRENT_STATE_PREPAREING;
        int position = from.mVideoView.getCurrentPosition();
        from.release();
        to.setUp(from.mUrl, false, null, from.mTitle);
        to.mSeekOnStart = position;
        if (wasPlaying) {
            to.startOrPause();
        }
    }
}
