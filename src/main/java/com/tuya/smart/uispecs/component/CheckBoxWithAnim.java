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

    /** Told when the box is checked or unchecked. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckBoxWithAnim checkBox, boolean isChecked);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        setOnCheckedChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) (buttonView, isChecked) -> listener.onCheckedChanged(this, isChecked));
    }

    public void setChecked(boolean checked, boolean animate) {
        animateChecked(checked, animate);
    }

    /** Whether changes may animate; the box has no animation of its own, so there is nothing to switch. */
    public void setSupportAnimate(boolean supportAnimate) {
    }

    /** Checks or unchecks the box; it has no animation of its own. */
    public void animateChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }
}
