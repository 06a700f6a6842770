package com.tuya.smart.community.choose_pic.util.zoomable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.gallery.preview.widget.draweeview.AbstractAnimatedZoomableController;

/**
 * A picture that can be looked at closer: its tap listener hears taps and double taps, and may
 * zoom it. While zoomed it keeps the touches to itself unless told to let its parent take them.
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    private final GestureDetector detector;
    private boolean allowTouchInterceptionWhileZoomed;
    private final AbstractAnimatedZoomableController zoomableController = new AbstractAnimatedZoomableController(this);

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    public AbstractAnimatedZoomableController getZoomableController() {
        return zoomableController;
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        detector.setOnDoubleTapListener(tapListener);
    }

    public void setIsLongpressEnabled(boolean enabled) {
        detector.setIsLongpressEnabled(enabled);
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        allowTouchInterceptionWhileZoomed = allow;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getScaleX() > 1f && !allowTouchInterceptionWhileZoomed) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
