/*
 * Captures a screenshot of one activity, blurs it off the main thread and hands it to the next
 * screen's window background through a one-entry static cache. blur starts a BlurTask only when no
 * blur is running, and the task calls the listener once the image is cached; the caller then opens
 * the next screen, which calls applyBlurBackground to take the cached image and clear it. A single
 * shared instance holds the alpha, tint and state used across these steps.
 */
package com.tuya.smart.smartdoor.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import unnamed.LruCache;
import unnamed.ScreenshotBlurUtils;

public class BlurBehind {

    private int alpha = 100;
    /**
     * Holds at most one bitmap, always under the single key KEY_CACHE_BLURRED_BACKGROUND_IMAGE.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<>(1);
    private static BlurBehind instance;
    private static BlurTask blurTask;

    /**
     * -1 means no tint; any other value is applied as a DST_ATOP color filter.
     */
    private int tintColor = -1;
    private static final int PREPARED = 1;
    private static final int BLURRING = 2;
    private int state = PREPARED;

    /**
     * Created on first call, then shared by every caller.
     */
    public static BlurBehind getInstance() {
        if (null == instance) {
            instance = new BlurBehind();
        }
        return instance;
    }

    public void blur(Activity activity, BlurBehind.OnBlurCompleteListener listener) {

        // A call while BLURRING is ignored and its listener never fires; state returns to PREPARED
        // only at the end of onPostExecute.
        if (state == PREPARED) {
            state = BLURRING;
            blurTask = new BlurBehind.BlurTask(activity, listener);
            blurTask.execute();
        }
    }

    public BlurBehind setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * Apply blurred background to specified activity
     */
    public void applyBlurBackground(Activity activity) {
        // Does nothing until a blurred image is cached; the image is removed after one use, so a
        // later screen does not pick it up again.
        if (cache.size() != 0) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), cache.get("KEY_CACHE_BLURRED_BACKGROUND_IMAGE"));
            bitmapDrawable.setAlpha(alpha);

            if (tintColor != -1) {
                bitmapDrawable.setColorFilter(tintColor, PorterDuff.Mode.DST_ATOP);
            }

            activity.getWindow().setBackgroundDrawable(bitmapDrawable);
            cache.remove("KEY_CACHE_BLURRED_BACKGROUND_IMAGE");
            blurTask = null;
        }
    }



    public interface OnBlurCompleteListener {
        void onBlurComplete();
    }

    class BlurTask extends AsyncTask<Void, Void, Void> {
        private Activity activity;
        private View decorView;
        private OnBlurCompleteListener listener;
        private Bitmap snapshot;

        public BlurTask(Activity activity,  OnBlurCompleteListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            decorView = activity.getWindow().getDecorView();
            // The screenshot is taken in onPreExecute, on the main thread, where the activity's
            // views can be read; only the blur itself runs in doInBackground.
            snapshot = ScreenshotBlurUtils.captureScreenshot(activity);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Bitmap blurredBitmap = ScreenshotBlurUtils.blur(activity, snapshot, 0.1f, 12);

            // A null blur result leaves the cache empty, so applyBlurBackground later keeps the
            // window's own background.
            if (blurredBitmap != null) {
                cache.put("KEY_CACHE_BLURRED_BACKGROUND_IMAGE", blurredBitmap);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            decorView.destroyDrawingCache();
            decorView.setDrawingCacheEnabled(false);

            // The activity reference is dropped here; the listener keeps whatever context it
            // captured itself.
            activity = null;
            listener.onBlurComplete();
            // The state is reset only after the listener returns, so a blur requested inside
            // onBlurComplete is ignored.
            state = PREPARED;
        }
    }

}
