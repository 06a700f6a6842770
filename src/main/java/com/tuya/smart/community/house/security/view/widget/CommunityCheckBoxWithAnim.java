package com.tuya.smart.community.house.security.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The check box of a device row.
 */
public class CommunityCheckBoxWithAnim extends AppCompatCheckBox {

    public CommunityCheckBoxWithAnim(Context context) {
        super(context);
    }

    public CommunityCheckBoxWithAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Checks or unchecks the box; it has no animation of its own. */
    public void setCheckedWithAnim(boolean checked, boolean animate) {
        setChecked(checked);
    }
}
