package com.tuya.community.dynamic.core;

import android.view.View;

/** Told as a dynamic page's cards scroll. */
public interface OnScrollChangeListener {
    void onScrollChanged(View view, int scrollX, int scrollY);
}
