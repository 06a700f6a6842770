/*
 * Static helpers that switch a view between VISIBLE and GONE; unlike INVISIBLE, GONE also frees
 * the view's layout space.
 */
package com.tuyasmart.stencil.base.activity;

import android.view.View;

/** Shows and hides views. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setViewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setViewGone(View view) {
        view.setVisibility(View.GONE);
    }
}
