package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.Locale;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: a player
 * with the controls of the layout that getLayoutId() names, found by these id names: start,
 * fullscreen, title, back, progress (SeekBar), current, total, bottom_progressbar, lock_screen and
 * surface_container (where the video goes; else it goes under the controls). A control that the
 * layout lacks (or all of them, when getLayoutId() is 0 as here) is made without being shown, so
 * calls on it still work. Start plays, pauses and resumes; the seek bar and a sideways drag over
 * the player (when touch is on) seek; the times and bars follow the video each second; in
 * fullscreen, back and fullscreen leave it, and lock_screen (if setNeedLockFull) locks the
 * controls.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    private static final int SEEK_THRESHOLD = 80;

    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;
    protected boolean mChangePosition;
    private boolean locked;
    private float downX;
    private float downY;
    private int downPosition;
    private int seekTarget;

    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            int duration = mVideoView.getDuration();
            int position = mVideoView.getCurrentPosition();
            if (duration > 0) {
                mProgressBar.setProgress(position * 100 / duration);
                mBottomProgressBar.setProgress(position * 100 / duration);
                mTotalTimeTextView.setText(time(duration));
            }
            mCurrentTimeTextView.setText(time(position));
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                postDelayed(this, 1000);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout of the controls; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        ViewGroup surface = find("surface_container", null);
        if (surface != null) {
            surface.addView(mVideoView);
        } else {
            addView(mVideoView, 0);
        }
        mStartButton = find("start", new ImageView(context));
        mFullscreenButton = find("fullscreen", new ImageView(context));
        mTitleTextView = find("title", new TextView(context));
        mBackButton = find("back", new ImageView(context));
        mProgressBar = find("progress", new SeekBar(context));
        mCurrentTimeTextView = find("current", new TextView(context));
        mTotalTimeTextView = find("total", new TextView(context));
        mBottomProgressBar = find("bottom_progressbar", new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
        mLockScreen = find("lock_screen", new ImageView(context));
        mProgressBar.setMax(100);
        mBottomProgressBar.setMax(100);
        mLockScreen.setVisibility(GONE);

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startOrPause();
            }
        });
        if (mIfCurrentIsFullscreen) {
            OnClickListener back = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    backFromWindowFull(getContext());
                }
            };
            mBackButton.setOnClickListener(back);
            mFullscreenButton.setOnClickListener(back);
        }
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The real player's lock hides its top and bottom control bars as well and
                // switches the lock icon; here only the start button is hidden, and the icon stays
                // the same.
                locked = !locked;
                mStartButton.setVisibility(locked ? INVISIBLE : VISIBLE);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, locked);
                }
            }
        });
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mVideoView.seekTo(seekBar.getProgress() * mVideoView.getDuration() / 100);
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickSeekbarFullscreen(mUrl, mTitle, StandardGSYVideoPlayer.this);
                    } else {
                        mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, StandardGSYVideoPlayer.this);
                    }
                }
            }
        });
        updateStartImage();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName, T missing) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        return view != null ? (T) view : missing;
    }

    @Override
    public void setNeedLockFull(boolean needLockFull) {
        super.setNeedLockFull(needLockFull);
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && needLockFull ? VISIBLE : GONE);
    }

    public View getStartButton() {
        return mStartButton;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        boolean set = super.setUp(url, cacheWithPlay, cachePath, title);
        mTitleTextView.setText(title);
        return set;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        removeCallbacks(progressUpdate);
        if (state == CURRENT_STATE_PLAYING) {
            post(progressUpdate);
        }
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    /** Decides from a drag's distances whether it seeks: a sideways one past the threshold. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The real player also turns vertical drags into volume and brightness changes; here only
        // a sideways drag is acted on, so onTouchScreenSeekVolume and onTouchScreenSeekLight are
        // never called.
        mChangePosition = absDeltaX >= SEEK_THRESHOLD && absDeltaX > absDeltaY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(mIsTouchWiget || mIfCurrentIsFullscreen) || locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downPosition = mVideoView.getCurrentPosition();
                mChangePosition = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - downX;
                if (!mChangePosition) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(event.getY() - downY));
                }
                if (mChangePosition && getWidth() > 0) {
                    int duration = mVideoView.getDuration();
                    seekTarget = Math.max(0, Math.min(duration,
                            downPosition + (int) (deltaX * duration / getWidth())));
                    // The real player shows a progress dialog with the target time while dragging;
                    // here only the current-time text follows the drag.
                    mCurrentTimeTextView.setText(time(seekTarget));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition) {
                    mVideoView.seekTo(seekTarget);
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onTouchScreenSeekPosition(mUrl, mTitle, this);
                    }
                }
                break;
        }
        return true;
    }

    private static String time(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
