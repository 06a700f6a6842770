package com.tuya.smart.camera.uiview.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The camera picture's state over it: loading (0), an error with its retry text (1), or nothing once
 * the picture plays (2). Its children are the layout's: a text with the id the screen asks for.
 */
public class LoadingImageView extends FrameLayout {
    public static final int LOADING = 0;
    public static final int ERROR = 1;
    public static final int PLAYING = 2;
    private int state = LOADING;

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getChildView(int id) {
        return findViewById(id);
    }

    public int getState() {
        return state;
    }

    public void setState(int state, String text) {
        this.state = state;
        setVisibility(state == PLAYING ? GONE : VISIBLE);
        if (text != null && getChildCount() > 0 && getChildAt(0) instanceof TextView) {
            ((TextView) getChildAt(0)).setText(text);
        }
    }

    public void setErrorState(String error, String retry) {
        setState(ERROR, error + "\n" + retry);
    }
}
