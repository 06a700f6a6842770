package com.tuya.smart.android.common.utils;

import android.os.Handler;

/**
 * The handler a model reports its results to.
 */
public class SafeHandler extends Handler {
}
