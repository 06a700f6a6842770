/*
 * Fades or slides views and converts dp to pixels. The two animation methods keep the last
 * requested state in the view's tag as a Boolean, and a repeat call for the same state does
 * nothing. Both methods share that tag, so one view should not be driven by both, and a tag that
 * is not a Boolean makes the cast throw.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public class AnimationUtil {
    public static void animateVisibility(final View view, final boolean visible, boolean animate) {
        if (view.getTag()==null || ((Boolean)view.getTag())!=visible) {
            // The view is made visible before fading, so a fade-in can be seen; hiding happens
            // only in the end listener.
            view.setVisibility(View.VISIBLE);
            ObjectAnimator alpha;
            if (visible) {
                alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            } else {
                alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            }
            if (animate) {
                alpha.setDuration(300);
            } else {
                alpha.setDuration(0);
            }

            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The tag check skips hiding when a later call has already asked for the view
                    // to show again.
                    if(!visible && Boolean.FALSE.equals(view.getTag())) {
                        view.setVisibility(View.INVISIBLE);
                    }
                    super.onAnimationEnd(animation);
                }
            });
            // The tag is set before starting, so the end listener compares against the newest
            // request.
            view.setTag(visible);
            alpha.start();
        }
    }

    public static void animateTranslationX(final View view, final boolean visible, float distance, boolean animate) {
        if (view.getTag()==null || ((Boolean)view.getTag())!=visible) {
            ObjectAnimator animator;
            // Each direction starts from a fixed value, so a slide cut short by the opposite call
            // jumps to that value first.
            if (visible) {
                animator = ObjectAnimator.ofFloat(view, "translationX", 0f, distance);
            } else {
                animator = ObjectAnimator.ofFloat(view, "translationX", distance, 0f);
            }
            if (animate) {
                animator.setDuration(300);
            } else {
                animator.setDuration(0);
            }

            animator.start();
            view.setTag(visible);
        }
    }
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, to round: 3dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int)(dp * density + 0.5f);
    }
}
