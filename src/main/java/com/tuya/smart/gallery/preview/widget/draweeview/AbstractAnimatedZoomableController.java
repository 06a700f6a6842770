package com.tuya.smart.gallery.preview.widget.draweeview;

import android.view.View;

/**
 * The zoom of a zoomable picture: the scale factor it shows the picture at.
 */
public class AbstractAnimatedZoomableController {
    private final View view;

    public AbstractAnimatedZoomableController(View view) {
        this.view = view;
    }

    public void setScaleFactor(float scaleFactor) {
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
    }
}
