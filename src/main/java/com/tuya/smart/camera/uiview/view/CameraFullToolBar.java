package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.util.AttributeSet;

/** The full-screen top bar (back, sound, clarity). */
public class CameraFullToolBar extends ChildViewLayout {
    public CameraFullToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
