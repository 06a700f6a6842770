package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;

/** A dialog's content: a view the caller made. */
public class CustomViewContent {
    private final View view;

    public CustomViewContent(Context context, View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
