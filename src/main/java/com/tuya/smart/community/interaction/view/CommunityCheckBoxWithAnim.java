package com.tuya.smart.community.interaction.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The check box of a report reason row.
 */
public class CommunityCheckBoxWithAnim extends AppCompatCheckBox {

    public CommunityCheckBoxWithAnim(Context context) {
        super(context);
    }

    public CommunityCheckBoxWithAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
