package com.tuya.community.dynamic.card;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DimenConverter;

/**
 * The gaps between a list card's cells: in a one-way list (orientation, a gap in dp between neighbours), or in a
 * grid of spanCount columns (lineSpace between rows and itemSpace between columns, in pixels).
 */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int orientation;
    private final int lineSpace;
    private final int itemSpace;

    public ItemSpaceDecoration(Context context, int orientation, int space) {
        this.spanCount = 0;
        this.orientation = orientation;
        this.lineSpace = DimenConverter.dpToPx(context, space);
        this.itemSpace = lineSpace;
    }

    public ItemSpaceDecoration(int spanCount, int lineSpace, int itemSpace) {
        this.spanCount = spanCount;
        this.orientation = RecyclerView.VERTICAL;
        this.lineSpace = lineSpace;
        this.itemSpace = itemSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (spanCount <= 0) {
            if (position > 0) {
                if (orientation == RecyclerView.HORIZONTAL) {
                    outRect.left = itemSpace;
                } else {
                    outRect.top = lineSpace;
                }
            }
            return;
        }
        // Each column gives up the same share of the gaps, so the cells stay as wide as each other.
        int column = position % spanCount;
        outRect.left = column * itemSpace / spanCount;
        outRect.right = itemSpace - (column + 1) * itemSpace / spanCount;
        if (position >= spanCount) {
            outRect.top = lineSpace;
        }
    }
}
