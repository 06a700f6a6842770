/*
 * Turns lists of picture addresses into views of Fresco drawees. It can build one horizontal row
 * of fixed 72dp squares, or a vertical grid of rows whose item size, spacing and maximum count
 * come from an ImageGridConfig. Only the constructor that takes an ImageGridConfig sets one, and
 * the grid needs it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Builds the picture views of feedback records, posts and comments from their picture addresses.
 */
public class FeedbackImageLoader {
    /**
     * Sizes in dp, converted to pixels for each call with the context's density.
     */
    private static final int SIZE_DP = 72;
    private static final int SPACING_DP = 8;

    /**
     * Pictures per grid row; the row breaks and the margins below are both worked out from it.
     */
    private static final int COLUMNS = 3;

    private final Context context;
    /**
     * Null unless the ImageGridConfig constructor was used.
     */
    private ImageGridConfig gridConfig;

    public FeedbackImageLoader(Context context) {
        this.context = context;
    }

    public FeedbackImageLoader(Context context, ImageGridConfig gridConfig) {
        this.context = context;
        this.gridConfig = gridConfig;
    }

    public FeedbackImageLoader(Context context, ImageConfig imageConfig) {
        this.context = context;
    }

    /**
     * Puts every picture in one row with no cap on how many. An empty list gives an empty row.
     */
    public View createPictureView(List<String> pics) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int size = DensityUtils.dp2px(context, SIZE_DP);
        for (String pic : pics) {
            SimpleDraweeView picture = new SimpleDraweeView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each picture, the last one included, gets the spacing on its right.
            params.rightMargin = DensityUtils.dp2px(context, SPACING_DP);
            picture.setImageURI(pic);
            row.addView(picture, params);
        }
        return row;
    }

    /** A grid of square pictures, three a row, at most the grid's maxCount of them, in order. */
    public View createGridView(List<String> pics) {
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        // Example: 7 pictures with a maxCount of 9 give a count of 7, so rows start at i = 0, 3
        // and 6 and hold 3, 3 and 1 pictures. A maxCount of 0 or an empty list gives an empty
        // grid.
        int count = Math.min(pics.size(), gridConfig.getMaxCount());
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // The first pass always starts a row because 0 % 3 == 0, so row is set before any
            // picture is added to it.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only rows after the first get top spacing, so the grid has no gap above it.
                rowParams.topMargin = i == 0 ? 0 : gridConfig.getSpacing();
                grid.addView(row, rowParams);
            }
            SimpleDraweeView picture = new SimpleDraweeView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridConfig.getItemSize(), gridConfig.getItemSize());
            // The first picture of each row has no left margin, so the rows line up on the left.
            params.leftMargin = i % COLUMNS == 0 ? 0 : gridConfig.getSpacing();
            picture.setImageURI(pics.get(i));
            row.addView(picture, params);
        }
        return grid;
    }
}
