package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A form row that shows a title, such as the choice made for it; tapping it is up to its screen.
 */
public class AdaptiveItemView extends AppCompatTextView {

    public AdaptiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        setText(title);
    }
}
