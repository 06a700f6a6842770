package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The app's check box of a list row.
 */
public class CheckBoxWithAnim extends AppCompatCheckBox {

    public CheckBoxWithAnim(Context context) {
        super(context);
    }

    public CheckBoxWithAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Checks or unchecks the box; it has no animation of its own. */
    public void animateChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }
}
