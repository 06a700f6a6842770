package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Builds the picture row of a feedback record: one square image per picture address, in order.
 */
public class FeedbackImageLoader {
    private static final int SIZE_DP = 72;
    private static final int SPACING_DP = 8;

    private final Context context;

    public FeedbackImageLoader(Context context) {
        this.context = context;
    }

    public View createPictureView(List<String> pics) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int size = DensityUtils.dp2px(context, SIZE_DP);
        for (String pic : pics) {
            SimpleDraweeView picture = new SimpleDraweeView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = DensityUtils.dp2px(context, SPACING_DP);
            picture.setImageURI(pic);
            row.addView(picture, params);
        }
        return row;
    }
}
