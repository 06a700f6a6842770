/*
 * Takes a screenshot of an activity, blurs it on a background thread and stores the bitmap in a
 * static cache, so a later screen can install it as its window background. One shared instance
 * holds the busy state. blur must finish before applyBlurBackground can find anything.
 * applyBlurBackground uses up the cached bitmap and removes it. A second blur call made while one
 * is running is ignored until onPostExecute sets the state back to idle.
 */
package com.tuya.smart.scene.base.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import unnamed.BlurUtils;
import unnamed.MemoryCache;

public class BlurBehind {
    /**
     * Static, so a bitmap blurred for one activity is still there for another. Only the entry
     * under KEY_CACHE_BLURRED_BACKGROUND_IMAGE is ever written or read.
     */
    private static final MemoryCache<String, Bitmap> blurCache = new MemoryCache<>(1);

    private int blurAlpha = 100;
    /**
     * -1 is the marker for "no colour filter"; any other value is applied with DST_ATOP when the
     * background is installed.
     */
    private int colorFilter = -1;
    // 1 表示空闲，2 表示正在模糊
    private int blurState = 1;

    private static BlurBehind instance;

    private static BlurTask blurTask;

    /**
     * Creates the single instance on the first call; later calls return the same object and its
     * settings, such as the alpha.
     */
    public static BlurBehind getInstance() {
        if (instance == null) {
            instance = new BlurBehind();
        }
        return instance;
    }

    public void blur(Activity activity, OnBlurCompleteListener onBlurCompleteListener) {
        // Only an idle state (1) starts a task. Calls made while a blur is running (2) are
        // dropped, and their listener is never called.
        if (blurState == 1) {
            blurState = 2;
            blurTask = new BlurTask(activity, onBlurCompleteListener);
            blurTask.execute();
        }
    }

    /**
     * Returns this, so callers can chain applyBlurBackground straight after it.
     */
    public BlurBehind setAlpha(int rate) {
        blurAlpha = rate;
        return this;
    }


    public void applyBlurBackground(Activity activity) {
        // If nothing is cached (no blur has finished, the blur returned null, or the bitmap was
        // already used), the window background is left as it is.
        if (blurCache.size() == 0) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), blurCache.get("KEY_CACHE_BLURRED_BACKGROUND_IMAGE"));
        drawable.setAlpha(blurAlpha);
        if (colorFilter != -1) {
            drawable.setColorFilter(colorFilter, PorterDuff.Mode.DST_ATOP);
        }
        activity.getWindow().setBackgroundDrawable(drawable);
        // Removing the entry makes the background one-shot: a second call returns early at the
        // size check.
        blurCache.remove("KEY_CACHE_BLURRED_BACKGROUND_IMAGE");
        blurTask = null;
    }

    class BlurTask extends AsyncTask<Void, Void, Void> {
        private Activity activity;
        private View decorView;
        private Bitmap blurredBitmap;
        private OnBlurCompleteListener listener;

        public BlurTask(Activity activity, OnBlurCompleteListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            decorView = activity.getWindow().getDecorView();
            blurredBitmap = BlurUtils.takeScreenshot(activity);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Bitmap blurredBitmap1 = BlurUtils.blur(activity, blurredBitmap, 0.1f, 12.0f);
            // A null result leaves the cache empty, and applyBlurBackground then does nothing.
            if (blurredBitmap1 != null) {
                blurCache.put("KEY_CACHE_BLURRED_BACKGROUND_IMAGE", blurredBitmap1);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Frees the decor view's drawing cache and drops the activity reference. Only after
            // that does it notify the listener and mark the helper idle again, so a blur started
            // from inside onBlurComplete is still ignored.
            decorView.destroyDrawingCache();
            decorView.setDrawingCacheEnabled(false);
            activity = null;
            listener.onBlurComplete();
            blurState = 1;
        }
    }

    public interface OnBlurCompleteListener {
        void onBlurComplete();
    }
}
