package unnamed;

import android.content.Context;

/** Screen units under the name most modules use; the conversion is {@link AnimationUtil#dpToPx}. */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return AnimationUtil.dpToPx(context, dp);
    }
}
