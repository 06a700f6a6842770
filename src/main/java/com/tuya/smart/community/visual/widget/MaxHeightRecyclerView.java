/*
 * RecyclerView that caps its measured height at maxHeight pixels, read from the layout attribute
 * or set in code, and measures normally while the cap is 0 or less.
 */
package com.tuya.smart.community.visual.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.visual.R;

/**
 * RecyclerView whose height is limited by the maxHeight attribute
 */

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0 by default, meaning no cap; the one-argument constructor never reads attributes, so it
     * stays 0 there until setMaxHeight.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Falls back to the current value 0 when the attribute is absent; match_parent or
        // wrap_content give negative values, which also mean no cap.
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        array.recycle();
    }

    /** Caps the height at the given pixels from now on (0 or less: no cap). */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's spec is replaced entirely: with maxHeight 400 the list is measured AT_MOST
        // 400 whatever the parent offered.
        heightMeasureSpec = maxHeight > 0 ? MeasureSpec
                .makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
