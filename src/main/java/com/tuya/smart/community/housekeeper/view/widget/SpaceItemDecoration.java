/*
 * Gives every item the same fixed offsets, which RecyclerView adds around the item when laying out
 * its tags.
 */
package com.tuya.smart.community.housekeeper.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The same space around every tag: left, top, right and bottom, in pixels. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Offsets add up between neighbours: with left 8 and right 8, two tags side by side sit 16
        // px apart, while the first sits 8 px from the edge.
        outRect.set(left, top, right, bottom);
    }
}
