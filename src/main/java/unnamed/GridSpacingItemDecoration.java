/*
 * Spaces the items of a grid or staggered grid RecyclerView and paints the gaps in one colour.
 * getItemOffsets gives each item a share of the horizontal gap so that columns stay equal in
 * width. It also gives every row but the last a bottom gap. onDraw fills the area under and to the
 * right of each visible child with the paint. Both paths use isLastInLine with the same position
 * and item count, so the painted gaps match the reserved ones.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public  class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * Filled with the colour passed to the constructor and used for every divider rectangle.
     */
    private Paint dividerPaint;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the layout position, not the adapter position, so the offsets follow where the item
        // is laid out.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // For layout managers other than the two grid types this returns -1.
        int spanCount = getSpanCount3(parent);
        int childCount = parent.getAdapter().getItemCount();
        boolean isLastRow = isLastInLine(parent, position, spanCount, childCount);
        int column = position % spanCount;
        // 每个item分摊的水平间距
        int eachItemSpacing = (spanCount - 1) * horizontalSpacing / spanCount;
        // Example: 3 columns and a 30 px gap give 20 px per item. Column 0 gets left 0 and right
        // 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Each inner gap is therefore
        // 20+10 = 30 px, with no outer margin.
        int left = column * (horizontalSpacing - eachItemSpacing);
        int right = eachItemSpacing - left;
        int top = 0;
        // No top offset is used; the gap between rows comes only from the bottom of the upper row,
        // and the last row gets none.
        int bottom = isLastRow ? 0 : verticalSpacing;
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    /**
     * Runs over the attached children only, not the whole adapter, so only visible items are
     * painted.
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Uses the adapter position and item count, the same as getItemOffsets.
            boolean isLastRow = isLastInLine(parent, lp.getViewLayoutPosition(), getSpanCount3(parent),
                    parent.getAdapter().getItemCount());
            // The bottom strip spans the child's width, from its bottom margin down by
            // verticalSpacing, or zero height on the last row.
            final int divLeft = child.getLeft();
            final int divRight = child.getRight();
            final int divTop = child.getBottom() + lp.bottomMargin;
            final int divBottom = divTop + (isLastRow ? 0 : verticalSpacing);
            if (dividerPaint != null)
                c.drawRect(divLeft, divTop, divRight, divBottom, dividerPaint);

            // The right strip is horizontalSpacing wide and extends down past the child into the
            // row gap, so it meets the bottom strip at the corner.
            final int divLeft1 = child.getRight() + lp.rightMargin;
            final int divRight1 = divLeft1 + horizontalSpacing;
            final int divTop1 = child.getTop();
            final int divBottom1 = child.getBottom() + (isLastRow ? 0 : verticalSpacing);
            if (dividerPaint != null)
                c.drawRect(divLeft1, divTop1, divRight1, divBottom1, dividerPaint);
        }
    }

    /**
     * Example for GridLayoutManager: 7 items in 3 columns give 2 full rows plus a remainder, so
     * rowCount is 3. Position 6 is in row 6/3+1 = 3 and returns true, while position 5 is in row 2
     * and returns false.
     */
    private boolean isLastInLine(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int columnCount = childCount % spanCount;
            int rowCount = childCount / spanCount;
            if (columnCount != 0) rowCount++;
            int currentRow = position / spanCount + 1;
            return rowCount == currentRow;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            // Example: 7 items in 3 spans have a remainder of 1, so only position 6 is last. With
            // 6 items the last 3 are, so positions 3 to 5 return true.
            if (((StaggeredGridLayoutManager) lm).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                // Vertical staggered grids treat the trailing remainder as the last row. When the
                // count divides evenly, the last spanCount items form the last row.
                if (position >= childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount))
                    return true;
            } else {
                // In a horizontal staggered grid a "row" is a column of spanCount items; every
                // position whose index plus one is a multiple of spanCount counts as last.
                if ((position + 1) % spanCount == 0)
                    return true;
            }

        }
        return false;
    }


    /**
     * Reads the span count from either grid manager and returns -1 for any other manager.
     */
    private int getSpanCount3(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
