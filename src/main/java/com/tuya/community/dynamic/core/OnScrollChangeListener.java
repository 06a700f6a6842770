package com.tuya.community.dynamic.core;

import android.view.View;

/** Told as a dynamic page's cards scroll: the containers call onScrollChanged, the pages name it onScrollChange. */
public interface OnScrollChangeListener {
    default void onScrollChanged(View view, int scrollX, int scrollY) {
        onScrollChange(view, scrollX, scrollY);
    }

    default void onScrollChange(View view, int scrollX, int scrollY) {
    }
}
