/*
 * Fades a view in or out with a one-shot AlphaAnimation and sets its visibility before the fade
 * starts.
 */
package com.privetia.tsinghuaeclass.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationUtils {
    public static void animateVisibility(final View view, AnimationState state, long durationMillis) {
        float from, to;
        // The state is compared by identity, so a null state falls to the last branch: visibility
        // is left alone and alpha animates from 0 to 0.
        if (state == AnimationState.STATE_SHOW) {
            view.setVisibility(View.VISIBLE);
            from = 0f;
            to = 1f;
        } else if (state == AnimationState.STATE_HIDDEN) {
            view.setVisibility(View.GONE);
            from = 1f;
            to = 0f;
        } else {
            from = 0f;
            to = 0f;
        }
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(durationMillis);
        // fillAfter keeps the final alpha after the run ends. The end listener then clears the
        // animation off the view, so it is not left attached.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(animation);
        animation.start();
    }

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }
}
