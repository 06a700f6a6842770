package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A line that tells what the camera screen waits for. */
public class CameraWaitingTextView extends TextView {

    public CameraWaitingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaitingTxt(int resId) {
        setText(resId);
    }
}
