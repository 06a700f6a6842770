package unnamed;

import android.graphics.Bitmap;

/**
 * The end of a crop: its activity result code and, when it is RESULT_OK, the cropped picture.
 */
public class BitmapEventModel {
    private final int resultCode;
    private final Bitmap bitmap;

    public BitmapEventModel(int resultCode, Bitmap bitmap) {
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
