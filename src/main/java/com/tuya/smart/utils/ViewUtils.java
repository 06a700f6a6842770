package com.tuya.smart.utils;

import android.view.View;

/**
 * Shows and hides views.
 */
public class ViewUtils {

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }
}
