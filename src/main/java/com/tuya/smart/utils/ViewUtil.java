package com.tuya.smart.utils;

import android.view.View;

/** Shows or hides a view under the cards' name: the same as {@link ViewUtils}. */
public final class ViewUtil {
    private ViewUtil() {
    }

    public static void show(View view) {
        ViewUtils.showView(view);
    }

    public static void hide(View view) {
        ViewUtils.hideView(view);
    }
}
