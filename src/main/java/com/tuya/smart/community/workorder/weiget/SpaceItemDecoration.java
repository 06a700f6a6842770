/*
 * Supplies per-item spacing for a RecyclerView, fixed by three values given to the constructor.
 * RecyclerView calls getItemOffsets for each child during layout. When the flag is set, each item
 * gets only a top gap. Otherwise each item gets equal left and right gaps plus a bottom gap, and
 * the first item also gets a top gap.
 */
package com.tuya.smart.community.workorder.weiget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Tracer;

/**
 * 类描述：列表距离（包括上下左右和底部）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels for top and bottom offsets; the zero initializers are always overwritten by
     * the constructor.
     */
    private int verticalSpacing = 0;
    private int horizontalSpacing = 0;
    /**
     * When true, only outRect.top is set, and left, right and bottom keep whatever outRect holds
     * on entry.
     */
    private boolean topOnly = false;

    public SpaceItemDecoration(int verticalSpacing, int horizontalSpacing, boolean topOnly) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.topOnly = topOnly;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (topOnly) {
            // With verticalSpacing 8, every item gets 8 above it, so there is space before the
            // first item and between items but none below the last.
            outRect.top = verticalSpacing;
        } else {
            outRect.left = outRect.right = horizontalSpacing;
            outRect.bottom = verticalSpacing;
            // Only position 0 gets a top offset; other rows are separated by the previous item's
            // bottom offset alone, so with verticalSpacing 10 each gap between rows is 10, not 20.
            if (parent.getChildPosition(view) == 0) {
                outRect.top = verticalSpacing;
            }
        }
        // The offsets are complete before this point; these calls receive only the constant 0 or
        // no argument.
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
    }

}
