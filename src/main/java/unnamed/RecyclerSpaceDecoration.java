/*
 * Item spacing for a RecyclerView: either a top gap only, or side and bottom gaps on every item
 * with a top gap added only to the first.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerSpaceDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpacing;
    private int horizontalSpacing;

    private boolean topOnly;

    public RecyclerSpaceDecoration(int verticalSpacing, int horizontalSpacing, boolean topOnly) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.topOnly = topOnly;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(topOnly){
            outRect.top = verticalSpacing;
        }else{
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
            outRect.bottom = verticalSpacing;
            // Only position 0 gets a top gap; every other item gets its top spacing from the
            // bottom gap of the item above. With verticalSpacing 10 each gap is 10, never 20.
            if(parent.getChildPosition(view) == 0){
                outRect.top = verticalSpacing;
            }
        }
    }
}
