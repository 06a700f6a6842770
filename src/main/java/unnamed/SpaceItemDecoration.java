/*
 * Item decoration that adds spacing around list items. In top-only mode each item gets just a top
 * gap. Otherwise each item gets side and bottom gaps, and only the first item also gets a top gap,
 * so the space between two items is never doubled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpacing;
    private int horizontalSpacing;
    private boolean topSpacingOnly;


    public SpaceItemDecoration(int verticalSpacing, int horizontalSpacing, boolean topSpacingOnly){
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.topSpacingOnly = topSpacingOnly;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (topSpacingOnly){
            outRect.top = verticalSpacing;
        }else{
            outRect.right = outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
            if (parent.getChildPosition(view) == 0) {
                outRect.top = verticalSpacing;
            }
        }

    }

    /**
     * Converts dp to pixels using the display density and cuts the fraction off in the int cast: 8
     * dp at density 2.0 gives 16.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
