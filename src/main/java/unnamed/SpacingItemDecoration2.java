/*
 * Adds spacing around RecyclerView items. In topOnly mode each item gets only a top gap; otherwise
 * each item gets side gaps and a bottom gap, and only the item at position 0 also gets a top gap,
 * so adjacent rows are separated by one gap rather than two.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    private int verticalSpacing;
    private int horizontalSpacing;
    private boolean topOnly;

    /** A 12dp gap below each row and above the first, none at the sides. */
    public SpacingItemDecoration2(Context context) {
        this(DensityUtils.dpToPx(context, 12.0F), 0, false);
    }

    public SpacingItemDecoration2(int verticalSpacing,int horizontalSpacing,boolean topOnly){
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.topOnly = topOnly;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (topOnly){
            outRect.top = verticalSpacing;
        }else {
            outRect.right = outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;

            // getChildPosition gives the view's adapter position, so only the first data item gets
            // the top gap, whatever has been scrolled.
            if(parent.getChildPosition(view) == 0){
                outRect.top = verticalSpacing;
            }
        }
    }

}
