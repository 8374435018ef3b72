/*
 * Customizes the GSY standard player. It picks a layout by fullscreen state and swaps the start
 * button's play and pause images in fullscreen. While the shared videoType is 直播, it hides the
 * progress widgets and blocks drag seeking. The hiding is triggered from updateStartImage, and the
 * flag it sets is what touchSurfaceMoveFullLogic reads.
 */
package com.privetia.tsinghuaeclass.mediaplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.privetia.tsinghuaeclass.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LandLayoutVideo extends StandardGSYVideoPlayer {

    /**
     * Once set, nothing in this class clears it, so seeking stays blocked for this view.
     */
    private boolean progressHidden;

    /**
     * Static, so one value governs every instance; the default 点播 leaves the progress controls
     * visible.
     */
    public static VideoType videoType = VideoType.点播;

    public enum VideoType {
        直播,
        点播
    }

    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideProgressControls() {
        // The flag is set before the null check, so seeking is blocked even before the views are
        // bound; the other three widgets are assumed present whenever mProgressBar is.
        progressHidden = true;
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
            mCurrentTimeTextView.setVisibility(View.INVISIBLE);
            mTotalTimeTextView.setVisibility(View.INVISIBLE);
            mBottomProgressBar.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        if (mIfCurrentIsFullscreen) {
            return R.layout.live_sample_video_land;
        } else {
            return R.layout.live_sample_video_normal;
        }
    }


    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // Runs after super so that it overrides the seek decision the base class made for this
        // drag.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        if (progressHidden) {
            mChangePosition = false;//不允许快进或者快退
        }
    }

    @Override
    protected void updateStartImage() {
        if (mIfCurrentIsFullscreen) {
            if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView) mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    imageView.setImageResource(R.drawable.video_click_pause_selector);
                } else {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                }
            }
        } else {
            super.updateStartImage();
        }
        if (videoType == VideoType.直播) {
            hideProgressControls();
        }
    }

}
