/*
 * Shows a directional arrow overlay for pan-tilt moves on top of a given parent view. The
 * constructor adds a full-size RelativeLayout to the parent and uses it as the container. One
 * arrow per direction is built lazily on first request and cached in imageViews. onPtzCallback
 * hides everything through onCancel, then reveals the arrow for the reported direction only while
 * show is true.
 */
package com.tuya.smart.camera.middleware;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;
import com.tuya.smart.camera.utils.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 摇杆 ImageView 工具
 *
 */
public class RockerIndicatorViewHelper {

    public ViewGroup parent;
    /**
     * Holds at most one arrow per direction; entries are added only by attachToParent, reached
     * through getIg.
     */
    public Map<PTZDirection, ImageView> imageViews = new HashMap<>();
    /**
     * Defaults to false, so onPtzCallback shows nothing until setShow(true) is called.
     */
    public boolean show;

    public RockerIndicatorViewHelper(ViewGroup parent) {
        ViewGroup container = new RelativeLayout(parent.getContext());
        // Passing -1, -1 is MATCH_PARENT for both width and height, so the container covers the
        // parent and the arrows can align to its edges and centre.
        parent.addView(container, -1, -1);
        this.parent = container;
    }

    /**
     * Every arrow uses the same drawable, rotated by direction: 0 for left, 180 for right, 90 for
     * up and 270 for the final branch, which is filed under DOWN.
     */
    private void attachToParent(PTZDirection ptzDirection) {
        // Each arrow sits 15 dp in from the container edge it is aligned to, converted to pixels
        // for the layout params.
        int margin = DensityUtil.dip2px(15);
        ImageView imageView;
        if (ptzDirection == PTZDirection.LEFT) {
            imageView = new ImageView(this.parent.getContext());
            imageView.setImageResource(R.drawable.middleware_rocker_arrow);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.leftMargin = margin;
            this.parent.addView(imageView, layoutParams);

            imageViews.put(PTZDirection.LEFT, imageView);
        } else if (ptzDirection == PTZDirection.RIGHT) {
            imageView = new ImageView(this.parent.getContext());
            imageView.setImageResource(R.drawable.middleware_rocker_arrow);
            imageView.setRotation(180f);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = margin;
            this.parent.addView(imageView, layoutParams);
            imageViews.put(PTZDirection.RIGHT, imageView);
        } else if (ptzDirection == PTZDirection.UP) {
            imageView = new ImageView(this.parent.getContext());
            imageView.setImageResource(R.drawable.middleware_rocker_arrow);
            imageView.setRotation(90f);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            layoutParams.topMargin = margin;

            this.parent.addView(imageView, layoutParams);
            imageViews.put(PTZDirection.UP, imageView);
        } else {
            imageView = new ImageView(this.parent.getContext());
            imageView.setImageResource(R.drawable.middleware_rocker_arrow);
            imageView.setRotation(270f);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            layoutParams.bottomMargin = margin;
            this.parent.addView(imageView, layoutParams);
            imageViews.put(PTZDirection.DOWN, imageView);
        }
        // A new arrow starts hidden like the others; onPtzCallback shows it only while show is on.
        imageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates and attaches the arrow on first use, so later calls for the same direction return
     * the cached view.
     */
    private ImageView getIg(PTZDirection ptzDirection) {
        if (!imageViews.containsKey(ptzDirection))
            attachToParent(ptzDirection);
        return imageViews.get(ptzDirection);
    }

    /**
     * Stops any frame animation and hides every cached arrow. The container is hidden inside the
     * loop, so with no arrows created yet its visibility is left unchanged.
     */
    public void onCancel() {
        for (Map.Entry<PTZDirection, ImageView> map : imageViews.entrySet()) {
            Drawable drawable = map.getValue().getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            map.getValue().setVisibility(View.INVISIBLE);
            parent.setVisibility(View.INVISIBLE);
        }
    }

    public void onPtzCallback(PTZDirection ptzDirection) {
        // Clearing first ensures at most one arrow is visible at a time.
        onCancel();
        // The arrow is created even when show is false; it then stays hidden.
        ImageView imageView = getIg(ptzDirection);
        if (!show || imageView == null)
            return;
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        imageView.setVisibility(View.VISIBLE);
        // The container must be made visible again because onCancel hid it.
        parent.setVisibility(View.VISIBLE);
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
