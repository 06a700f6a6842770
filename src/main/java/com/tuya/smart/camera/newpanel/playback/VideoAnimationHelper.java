/*
 * Animates a view's height from one value to another by rewriting its layout params on every
 * frame, and reports whether the latest animation is still running.
 */
package com.tuya.smart.camera.newpanel.playback;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

/** Grows or shrinks the video's height to its new place. */
public class VideoAnimationHelper {
    /**
     * Only the most recent animator is kept, and a new start replaces it without cancelling the
     * old one.
     */
    private ValueAnimator animator;

    public void startVideoAnimation(View view, RelativeLayout.LayoutParams params, int fromHeight, int toHeight,
                                    AnimatorListenerAdapter listener, long duration) {
        animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            // Changes the caller's params object and sets it again, so the view is laid out anew
            // on each frame.
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(listener);
        animator.start();
    }

    public boolean isAnimationRunning() {
        return animator != null && animator.isRunning();
    }
}
