/*
 * getItemOffsets opens the gap below each row and onDraw paints a rectangle into that same gap.
 * Both size it from spaceDp converted by AnimationUtil.dpToPx, so the two stay equal.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of {@code spaceDp} under each row of a list, painted in {@code color}, inset by {@code insetDp} at the
 * left; the row at {@code skipPosition} (-1: none) gets no gap.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int spaceDp;
    private final int insetDp;
    private final int skipPosition;

    public SpaceItemDecoration2(int color, int spaceDp, int insetDp, int skipPosition) {
        paint.setColor(color);
        this.spaceDp = spaceDp;
        this.insetDp = insetDp;
        this.skipPosition = skipPosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A row already removed from the adapter reports position -1, so with skipPosition -1 such
        // a row gets no gap either; skipPosition 0 leaves only the first row without one.
        if (parent.getChildAdapterPosition(view) != skipPosition) {
            outRect.bottom = AnimationUtil.dpToPx(view.getContext(), spaceDp);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + AnimationUtil.dpToPx(parent.getContext(), insetDp);
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) != skipPosition) {
                // The gap starts at the row's bottom, where getItemOffsets reserved it.
                int top = child.getBottom();
                canvas.drawRect(left, top, right, top + AnimationUtil.dpToPx(parent.getContext(), spaceDp), paint);
            }
        }
    }
}
