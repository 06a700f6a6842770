package com.tuya.smart.uispecs.component.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The seek bar of the dialogs, coloured by its layer drawable. */
public class ColorSeekBar extends SeekBar {
    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
