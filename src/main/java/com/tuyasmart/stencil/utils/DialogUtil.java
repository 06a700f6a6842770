package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** Shows dialogs the app builds from its own views. */
public final class DialogUtil {

    private DialogUtil() {
    }

    /** Shows {@code view} in {@code dialog} at the bottom of the screen, the screen's width wide. */
    public static void showDialog(Dialog dialog, View view, Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
