/*
 * Scales the card to 95% of its size while it is pressed and back to full size on release, with a
 * 100 ms animation started each time the pressed state is set.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card that shrinks a little while it is pressed.
 */
public class AnimCardView extends CardView {
    public AnimCardView(Context context) {
        super(context);
    }

    public AnimCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.95f : 1f;
        animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    }
}
