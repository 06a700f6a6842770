package com.tuya.smart.community.choose_pic.util.zoomable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A picture that can be zoomed: its tap listener hears taps (a double tap zooms), and while it is zoomed its
 * parent (a pager) may not take its touches unless allowed.
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    private GestureDetector gestureDetector;
    private boolean longpressEnabled = true;
    private boolean allowTouchInterceptionWhileZoomed = true;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        gestureDetector = new GestureDetector(getContext(), tapListener);
        gestureDetector.setIsLongpressEnabled(longpressEnabled);
    }

    public void setIsLongpressEnabled(boolean enabled) {
        longpressEnabled = enabled;
        if (gestureDetector != null) {
            gestureDetector.setIsLongpressEnabled(enabled);
        }
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        allowTouchInterceptionWhileZoomed = allow;
    }

    public boolean isZoomed() {
        return getScaleX() > 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isZoomed() && !allowTouchInterceptionWhileZoomed && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector != null && gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }
}
