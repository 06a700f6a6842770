package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** Dialogs of the app's screens. */
public class DialogUtil {

    /** Shows the view in the dialog across the bottom of the screen, unless the screen is closing. */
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
