package com.facebook.imagepipeline.postprocessors;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Fresco's blur postprocessor, which the served Fresco (2.6.0) lacks: blurs the decoded picture in place with
 * Fresco's own iterative box blur.
 */
public class IterativeBoxBlurPostProcessor extends BasePostprocessor {
    private final int iterations;
    private final int blurRadius;

    public IterativeBoxBlurPostProcessor(int iterations, int blurRadius) {
        this.iterations = iterations;
        this.blurRadius = blurRadius;
    }

    @Override
    public void process(Bitmap bitmap) {
        IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, iterations, blurRadius);
    }
}
