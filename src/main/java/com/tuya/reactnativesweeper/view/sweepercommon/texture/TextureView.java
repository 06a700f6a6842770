/*
 * Draws one bitmap texture through a transform that follows the map's matrix callbacks. Each
 * matrix update is copied and shrunk before it is stored, and a redraw is posted on matrix or
 * origin changes. onDraw then paints the current bitmap through that stored matrix.
 */
package com.tuya.reactnativesweeper.view.sweepercommon.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.tuya.reactnativesweeper.view.lasermap.callback.LaserMapStateListener;
import com.tuya.reactnativesweeper.view.sweepercommon.MatrixView;

public class TextureView extends View implements MatrixView, LaserMapStateListener {
    Paint paint;

    private Matrix currentMatrix = new Matrix();
    Bitmap bitmap;


    public TextureView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // With filtering off, a scaled bitmap is drawn without smoothing, so each texture pixel
        // stays a hard-edged block.
        paint.setFilterBitmap(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a texture is set, and a recycled bitmap is skipped because
        // drawing it would throw.
        if (null != bitmap && !bitmap.isRecycled()) {
            canvas.save();
            canvas.drawBitmap(bitmap, currentMatrix, paint);
            canvas.restore();
        }
    }

    @Override
    public void onMatrixChanged(Matrix matrix, Matrix deltaMatrix) {
        setCurrentMatrix(matrix);
        // postInvalidate may be called off the UI thread; the redraw is queued rather than done
        // here.
        postInvalidate();
    }

    @Override
    public void onOriginPointChanged(PointF originPoint) {
        postInvalidate();
    }

    @Override
    public void postScale(float ratio, PointF scaleCenter) {

    }

    @Override
    public void postTranslate(float offSetX, float offSetY) {

    }

    public void setTextureBitmap(Bitmap bitmap) {

        // No redraw is requested here, so a new texture shows only at the next invalidate.
        this.bitmap = bitmap;
    }

    // The texture is drawn at a tenth of the map scale
    public void setCurrentMatrix(Matrix matrix) {
        currentMatrix = new Matrix(matrix);
        // The pre-scale acts before the map transform, so bitmap pixel (10, 10) lands where map
        // point (1, 1) would.
        currentMatrix.preScale(0.1f, 0.1f);
    }
}
