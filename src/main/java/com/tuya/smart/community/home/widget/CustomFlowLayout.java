package com.tuya.smart.community.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A row of tag labels (a merchant's tags). */
public class CustomFlowLayout extends LinearLayout {
    public CustomFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows one label a tag, in place of the ones shown; a tap on a label goes to the listener. */
    public void setTags(List<String> tags, View.OnClickListener listener) {
        removeAllViews();
        for (String tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag);
            label.setPadding(8, 2, 8, 2);
            label.setOnClickListener(listener);
            addView(label);
        }
    }
}
