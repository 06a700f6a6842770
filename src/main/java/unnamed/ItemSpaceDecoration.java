/*
 * Adds spacing around RecyclerView items, giving either a top gap only or side gaps plus vertical
 * gaps.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;
    private boolean topOnly;

    /**
     * 分别设置上下左右的space
     *
     * @param verticalSpacing   上下间距
     * @param horizontalSpacing 左右间距
     * @param topOnly           只设置顶部间距
     */
    public ItemSpaceDecoration(int verticalSpacing, int horizontalSpacing, boolean topOnly) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.topOnly = topOnly;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (topOnly) {
            outRect.top = verticalSpacing;
        } else {
            outRect.left = outRect.right = horizontalSpacing;
            outRect.bottom = verticalSpacing;
            // Only the first item gets a top gap, so the vertical spacing between items is not
            // doubled. With 8 px, item 0 gets 8 above and 8 below, and later items get 0 above and
            // 8 below, leaving 8 between each pair.
            if (parent.getChildPosition(view) == 0) {
                outRect.top = verticalSpacing;
            }
        }

    }
}
