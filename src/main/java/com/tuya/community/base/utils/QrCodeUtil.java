/*
 * Renders a string as a QR code bitmap at least size by size pixels, with black modules on a
 * transparent background and no border margin.
 */
package com.tuya.community.base.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

import unnamed.Tracer;

public final class QrCodeUtil {

    public static Bitmap encodeQrCode(String url, int size) throws WriterException {
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Hashtable hints = new Hashtable<EncodeHintType, Object>();
        // UTF-8 lets non-ASCII text be encoded, and MARGIN 0 removes the ring of blank modules
        // around the code.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);

        // Throws WriterException for content that cannot be encoded. The matrix can come out
        // larger than size when the code needs more room, so its own width and height are used
        // below.
        BitMatrix bitMatrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints);
        int codeWidth = bitMatrix.getWidth();
        int codeHeight = bitMatrix.getHeight();
        int[] pixelArray = new int[codeWidth * codeHeight];

        for (int y = 0; y < codeHeight; y++) {
            int offset = y * codeWidth;
            for (int x = 0; x < codeWidth; x++) {
                // Pixels are packed row by row: with a width of 200, module (3, 2) goes to index 2
                // * 200 + 3 = 403. Set modules become opaque black 0xff000000, and unset ones
                // become 0, which is fully transparent.
                pixelArray[offset + x] = bitMatrix.get(x, y) ? 0xff000000 : 0;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
        // The stride is codeWidth, which matches the row-by-row packing above.
        bitmap.setPixels(pixelArray, 0, codeWidth, 0, 0, codeWidth, codeHeight);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        return bitmap;
    }
}
