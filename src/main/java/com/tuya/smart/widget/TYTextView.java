package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The UI kit's text view. */
public class TYTextView extends AppCompatTextView {
    public TYTextView(Context context) {
        super(context);
    }

    public TYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
