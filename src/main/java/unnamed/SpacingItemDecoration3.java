/*
 * Adds spacing around RecyclerView items in one of two modes chosen at construction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration3 extends RecyclerView.ItemDecoration {
    private int spacing;
    private int horizontalSpacing;
    private boolean topOnly;

    public SpacingItemDecoration3(int spacing, int horizontalSpacing, boolean topOnly) {
        this.spacing = spacing;
        this.horizontalSpacing = horizontalSpacing;
        this.topOnly = topOnly;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // topOnly gives every item a top gap. Otherwise each item gets side and bottom gaps, and
        // item 0 also a top one: for example, spacing 16 puts 16 above item 0 and 16 between
        // neighbours.
        if (topOnly) {
            outRect.top = spacing;
        } else {
            outRect.right = outRect.left = horizontalSpacing;
            outRect.bottom = spacing;

            if (parent.getChildPosition(view) == 0) {
                outRect.top = spacing;
            }
        }
    }
}
