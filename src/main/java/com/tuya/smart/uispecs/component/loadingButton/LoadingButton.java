package com.tuya.smart.uispecs.component.loadingButton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The forms' main button; its screens switch it on and off and show their own loading.
 */
public class LoadingButton extends AppCompatButton {

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
