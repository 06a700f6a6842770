/*
 * Gives RecyclerView items spacing. With topOnly set, each item gets only a top gap of
 * verticalSpacing. Otherwise each item gets sideSpacing left and right plus a bottom gap, and only
 * the item at position 0 also gets a top gap.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int sideSpacing;
    private boolean topOnly;

    public SpacingItemDecoration(int verticalSpacing, int sideSpacing, boolean topOnly) {
        this.verticalSpacing = verticalSpacing;
        this.sideSpacing = sideSpacing;
        this.topOnly = topOnly;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (topOnly) {
            outRect.top = this.verticalSpacing;
        } else {
            outRect.left = this.sideSpacing;
            outRect.right = this.sideSpacing;
            outRect.bottom = this.verticalSpacing;
            // Only the first item needs a top gap, because every other item already sits below the
            // previous item's bottom gap.
            if (parent.getChildPosition(view) == 0) {
                outRect.top = this.verticalSpacing;
            }
        }

    }
}
