package unnamed;

import android.graphics.Bitmap;

/**
 * What the crop screen gives back on the event bus: its result code and, when it is OK, the
 * cropped picture.
 */
public class BitmapEventBean {
    private final int resultCode;
    private final Bitmap bitmap;

    public BitmapEventBean(int resultCode, Bitmap bitmap) {
        this.resultCode = resultCode;
        this.bitmap = bitmap;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
