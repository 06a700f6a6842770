/*
 * Puts even gaps between the cells of a RecyclerView grid and paints those gaps in one colour.
 * getItemOffsets reserves the space around each item and onDraw fills it, drawing beneath the
 * items. Both use getSpanCount2 and isLastRowItem, so the last row gets no bottom gap and no
 * painted strip below it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;
    /**
     * Fill paint in the colour given to the constructor; it paints every gap strip.
     */
    private Paint divider;

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        divider = new Paint(Paint.ANTI_ALIAS_FLAG);
        divider.setColor(color);
        divider.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The layout position is used here, as in drawDividers.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        final int spanCount = getSpanCount2(parent);
        boolean isLastRow = isLastRowItem(parent, position, spanCount, parent.getAdapter().getItemCount());
        // Each item gives up (spacing*(span-1)/span) pixels in total, split between its left and
        // right by column. For example, with spacing 30 and 3 spans, each item gets 20: column 0
        // gets 0 and 20, column 1 gets 10 and 10, column 2 gets 20 and 0, so every gap is 30 wide.
        int outHorizontalOffset = horizontalSpacing * (spanCount - 1) / spanCount;
        // The column is taken as position % spanCount, which matches the layout only when each
        // item fills one span.
        int left = (position % spanCount) * (horizontalSpacing - outHorizontalOffset);
        int right = outHorizontalOffset - left;
        // The last row gets no bottom offset, so no gap is left below the grid.
        int bottom = isLastRow ? 0 : verticalSpacing;
        int top = 0;
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    private void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int spanCount = getSpanCount2(parent);
            boolean isLastRow = isLastRowItem(parent, params.getViewLayoutPosition(), spanCount,
                    parent.getAdapter().getItemCount());
            int left, right, top, bottom;
            left = child.getLeft();
            right = child.getRight();
            // Bottom strip: it runs the child's width, just below its margin, and is
            // verticalSpacing tall; in the last row its height is zero.
            top = child.getBottom() + params.bottomMargin;
            bottom = top + verticalSpacing;
            if (isLastRow) {
                bottom = top;
            }
            if (divider != null) {
                c.drawRect(left, top, right, bottom, divider);
            }
            top = child.getTop();
            // Right strip: it is horizontalSpacing wide and reaches down through the vertical gap
            // to fill the corner where two strips meet. In the last row it stops at the child's
            // bottom.
            bottom = child.getBottom() + verticalSpacing;
            left = child.getRight() + params.rightMargin;
            right = left + horizontalSpacing;
            if (isLastRow) {
                bottom = child.getBottom();
            }
            if (divider != null) {
                c.drawRect(left, top, right, bottom, divider);
            }

        }
    }

    // For grids, true when the position falls in the last row; for staggered grids, checks the last row or column
    private boolean isLastRowItem(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The row count rounds up. For example, 7 items in 3 spans give 3 rows, so positions 6
            // and up (6/3+1 = 3) are the last row, and position 5 is not.
            int modulo = childCount % spanCount;
            int fullRows = childCount / spanCount;
            int rows = modulo != 0 ? fullRows + 1 : fullRows;
            return rows == pos / spanCount + 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Positions in the final group of items count as the last row.
                // When the count divides evenly, the last spanCount positions qualify.
                if (pos >= childCount - ((childCount - 1) % spanCount + 1))
                    return true;
            } else {
                // Horizontal staggered grids: every position whose next index is a multiple of
                // spanCount counts, e.g. 2, 5 and 8 with 3 spans.
                if ((pos + 1) % spanCount == 0)
                    return true;
            }
        }

        return false;
    }

    private int getSpanCount2(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Returns -1 for any layout manager that is neither a grid nor a staggered grid.
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
