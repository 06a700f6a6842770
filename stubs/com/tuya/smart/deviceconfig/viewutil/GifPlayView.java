package com.tuya.smart.deviceconfig.viewutil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tuya.smart.deviceconfig.R;

/**
 * Stands in for the reset guide's GIF player (the animation of a device being reset): the app ships no guide
 * animation, so it shows the guide's still placeholder picture; a source given is kept, and play shows it still.
 */
public class GifPlayView extends AppCompatImageView {
    private String source;

    public GifPlayView(Context context) {
        this(context, null);
    }

    public GifPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.config_reset_guide_placeholder);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void play() {
        setImageResource(R.drawable.config_reset_guide_placeholder);
    }
}
