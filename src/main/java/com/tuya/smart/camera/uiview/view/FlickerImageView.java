package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A saved picture shown over the video in full screen, shrinking towards the button that saved it. */
public class FlickerImageView extends ImageView {
    public FlickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlickerAnimation(float scaleX, float scaleY, int translationX, int translationY, int duration, boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        animate().scaleX(scaleX).scaleY(scaleY).translationX(translationX).translationY(translationY).setDuration(duration);
    }

    public void loadImage(String path) {
        setImageBitmap(BitmapFactory.decodeFile(path));
        setVisibility(VISIBLE);
    }
}
