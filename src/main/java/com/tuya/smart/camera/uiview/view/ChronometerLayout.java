/*
 * Shows how long a recording has run, counting from the moment startRecordRefresh is called.
 */
package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

/** The running time of a recording. */
public class ChronometerLayout extends Chronometer {
    public ChronometerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRecordRefresh(Context context) {
        // The base is set to now, so the count starts at zero.
        setBase(SystemClock.elapsedRealtime());
        setVisibility(VISIBLE);
        start();
    }

    /**
     * Freezes the count and leaves the view visible.
     */
    public void stopRecordRefresh() {
        stop();
    }
}
