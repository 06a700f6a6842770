package unnamed;

import androidx.core.graphics.ColorUtils;

/** Colour blending for the system bars. */
public final class ColorUtils2 {

    private ColorUtils2() {
    }

    /** The colour with the ratio (0 to 1) of the other colour blended in. */
    public static int blendColor(int color, int blendWith, float ratio) {
        return ColorUtils.blendARGB(color, blendWith, ratio);
    }
}
