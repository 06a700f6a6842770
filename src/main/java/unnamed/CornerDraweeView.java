package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A picture from a URI with rounded corners (a group's cover, a member's head picture).
 */
public class CornerDraweeView extends SimpleDraweeView {
    public CornerDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scales the picture as Fresco scales it (centre crop, fit, ...). */
    public void setScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType) {
        getHierarchy().setActualImageScaleType(scaleType);
    }

    public void setCornerRadius(float radius) {
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
    }

    /** Draws the picture again, once its URI is set. */
    public void refreshImage() {
        invalidate();
    }
}
