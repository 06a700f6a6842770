/*
 * Narrows the builder's setters so that each returns this SwipeMenuItem. A caller can then chain
 * text, colour, background and size calls without casting back from the builder type.
 */
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import android.content.Context;

import unnamed.SwipeMenuItemBuilder;

/** One item of a row's swipe menu under the list library's name; its setters chain as this type. */
public class SwipeMenuItem extends SwipeMenuItemBuilder {

    public SwipeMenuItem(Context context) {
        super(context);
    }

    /**
     * Each override calls the builder's setter and then returns this instead of the builder's
     * result, so a chain keeps the SwipeMenuItem type.
     */
    @Override
    public SwipeMenuItem setText(int textResId) {
        super.setText(textResId);
        return this;
    }

    @Override
    public SwipeMenuItem setTextColor(int textColor) {
        super.setTextColor(textColor);
        return this;
    }

    @Override
    public SwipeMenuItem setBackground(int drawableResId) {
        super.setBackground(drawableResId);
        return this;
    }

    @Override
    public SwipeMenuItem setWidth(int width) {
        super.setWidth(width);
        return this;
    }

    @Override
    public SwipeMenuItem setHeight(int height) {
        super.setHeight(height);
        return this;
    }
}
