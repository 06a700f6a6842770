/*
 * Sets item offsets in a RecyclerView. With includeEdge there is only a top gap of spacing;
 * otherwise there is sideSpacing left and right, spacing below and, for the item at position 0
 * only, spacing above, so neighbouring items are one spacing apart.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    private int spacing;
    private int sideSpacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration2(int spacing, int sideSpacing, boolean includeEdge) {
        this.spacing = spacing;
        this.sideSpacing = sideSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (includeEdge) {
            outRect.top = spacing;
        }else{
            outRect.left=sideSpacing;
            outRect.right=sideSpacing;
            outRect.bottom=spacing;
            if (parent.getChildPosition(view) == 0) {
                    outRect.top = spacing;

            }

        }
    }

}
