/*
 * Adds only a track setter to the compat switch: setBackDrawable hands its drawable to the track,
 * so the thumb keeps its own look.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** The on/off switch of the app's list rows. */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three-argument form lets a caller pass its own default style attribute.
     */
    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The track behind the thumb. */
    public void setBackDrawable(Drawable drawable) {
        setTrackDrawable(drawable);
    }
}
