package com.tuya.community.urgenthelp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A check box that can be checked with its animation (setChecked(true, true)) or at once.
 */
public class CommunityCheckBoxWithAnim extends CheckBox {

    public CommunityCheckBoxWithAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
        if (!animate) {
            jumpDrawablesToCurrentState();
        }
    }
}
