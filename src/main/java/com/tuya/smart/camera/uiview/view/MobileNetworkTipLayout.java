package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The note that video goes over the mobile network. */
public class MobileNetworkTipLayout extends TextView {
    public MobileNetworkTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
        postDelayed(() -> setVisibility(GONE), 3000);
    }
}
