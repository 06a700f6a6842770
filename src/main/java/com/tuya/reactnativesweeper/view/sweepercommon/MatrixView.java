package com.tuya.reactnativesweeper.view.sweepercommon;

import android.graphics.PointF;

/**
 * A layer of the sweeper's map that the map's gestures scale and move.
 */
public interface MatrixView {
    void postScale(float ratio, PointF scaleCenter);

    void postTranslate(float offSetX, float offSetY);
}
