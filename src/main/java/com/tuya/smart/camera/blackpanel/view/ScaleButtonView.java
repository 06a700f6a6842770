package com.tuya.smart.camera.blackpanel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The zoom button: shows the video's zoom ("1.0X"); a tap zooms one step more, past the maximum back to 1. */
public class ScaleButtonView extends TextView {
    public interface ClickCallback {
        void onScale(float scale);
    }

    private float maxScaleFactor = 1f;
    private float current = 1f;

    public ScaleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateCurrentScaleFactor(1f);
    }

    public void setClickCallback(ClickCallback callback) {
        setOnClickListener(v -> callback.onScale(current + 1f > maxScaleFactor ? 1f : current + 1f));
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
    }

    public void updateCurrentScaleFactor(float value) {
        current = value;
        setText(String.format(java.util.Locale.US, "%.1fX", value));
    }
}
