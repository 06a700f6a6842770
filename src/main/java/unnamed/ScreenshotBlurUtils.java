package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * A snapshot of a screen and its blurred copy, the background a screen shown over it takes.
 */
public class ScreenshotBlurUtils {

    /** What the activity's window shows now; null while the window has no size. */
    public static Bitmap captureScreenshot(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (decorView.getWidth() == 0 || decorView.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The snapshot scaled by {@code scale} and box-blurred over {@code radius} pixels each way, across then down;
     * null for no snapshot.
     */
    public static Bitmap blur(Context context, Bitmap snapshot, float scale, int radius) {
        if (snapshot == null) {
            return null;
        }
        int width = Math.max(1, Math.round(snapshot.getWidth() * scale));
        int height = Math.max(1, Math.round(snapshot.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(snapshot, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = boxBlur(pixels, width, height, radius, 1, width);
        pixels = boxBlur(pixels, height, width, radius, width, 1);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /** Averages each pixel with its neighbours along lines of {@code length} pixels, {@code step} apart. */
    private static int[] boxBlur(int[] in, int length, int lines, int radius, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, i - radius); j <= Math.min(length - 1, i + radius); j++) {
                    int p = in[start + j * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return out;
    }
}
