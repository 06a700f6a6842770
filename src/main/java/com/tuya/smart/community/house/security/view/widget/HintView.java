/*
 * Shows a view in a PopupWindow anchored to a target view, set up through the nested Builder;
 * show() reads the builder's activity, hint view, target, offsets and callback. A tap on the hint
 * view dismisses the popup and then runs the callback if one was set.
 */
package com.tuya.smart.community.house.security.view.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A hint shown next to a view of the screen, such as a guide pointing at a row; a tap on the hint
 * tells the callback and closes it.
 */
public class HintView {

    public enum Direction {
        /** Under the target view. */
        BOTTOM
    }

    public enum Shape {
        RECTANGULAR
    }

    public interface OnClickCallback {
        void onClick();
    }

    private final Builder builder;
    private PopupWindow popup;

    private HintView(Builder builder) {
        this.builder = builder;
    }

    /** Shows the hint at the offset from the target's bottom left corner. */
    public void show() {
        // Once the activity is finishing nothing is shown, so the hint never appears and the
        // callback never runs.
        if (builder.activity.isFinishing()) {
            return;
        }
        // A new PopupWindow is made on each show(), sized to the hint view's own content; hintView
        // and targetView are used with no null check, so both must be set on the builder first.
        popup = new PopupWindow(builder.hintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        builder.hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs, so the hint is gone whatever the callback
                // does.
                popup.dismiss();
                if (builder.callback != null) {
                    builder.callback.onClick();
                }
            }
        });
        // Offsets are pixels added to the anchor point; for example setOffset(0, 10) puts the hint
        // 10 px below the target's bottom edge.
        popup.showAsDropDown(builder.targetView, builder.offsetX, builder.offsetY);
    }

    /**
     * Setters chain by returning the same builder; build() hands the builder itself to HintView,
     * so changing the builder after build() still changes what a later show() uses.
     */
    public static class Builder {
        private final Activity activity;
        private View targetView;
        private View hintView;
        private int offsetX;
        private int offsetY;
        private Direction direction;
        private Shape shape;
        private int radius;
        private OnClickCallback callback;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The only way to get a builder, as the constructor is private; the activity cannot be
         * changed afterwards.
         */
        public static Builder with(Activity activity) {
            return new Builder(activity);
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setHintView(View hintView) {
            this.hintView = hintView;
            return this;
        }

        public Builder setOffset(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setOnClickCallback(OnClickCallback callback) {
            this.callback = callback;
            return this;
        }

        public HintView build() {
            return new HintView(this);
        }
    }
}
