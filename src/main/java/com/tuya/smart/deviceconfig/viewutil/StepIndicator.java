/*
 * A horizontal row of equal round dots. setCount builds the dots and selects the first one;
 * setSelected gives the current dot one color and every other dot another. Any later setSelected
 * must come after setCount, because setCount resets the selection to 0.
 */
package com.tuya.smart.deviceconfig.viewutil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one a step; the current step's dot is filled.
 */
public class StepIndicator extends LinearLayout {

    public StepIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public StepIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setCount(int count) {
        removeAllViews();
        // 8dp in pixels: on a 3.0-density screen each dot is 24 px wide, with 12 px of margin on
        // each side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        setSelected(0);
    }

    public void setSelected(int position) {
        // Each call makes a fresh drawable for every dot. A position outside 0..count-1 colors
        // every dot as unselected and marks none as selected.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.parseColor("#1E88E5") : Color.parseColor("#CFD8DC"));
            getChildAt(i).setBackground(dot);
            getChildAt(i).setSelected(i == position);
        }
    }
}
