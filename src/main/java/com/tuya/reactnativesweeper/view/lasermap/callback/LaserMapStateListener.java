package com.tuya.reactnativesweeper.view.lasermap.callback;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Told when the laser map's transform or its origin changes.
 */
public interface LaserMapStateListener {
    void onMatrixChanged(Matrix matrix, Matrix deltaMatrix);

    void onOriginPointChanged(PointF originPoint);
}
