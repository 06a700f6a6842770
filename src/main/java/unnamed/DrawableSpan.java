package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** Shows a drawable in place of the text it spans, on the text's baseline. */
public class DrawableSpan extends ImageSpan {
    public DrawableSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }
}
