/*
 * Collects the settings of one swipe menu item through chained setters, each returning the
 * builder, and hands them back through getters. Nothing is applied to a view here. Values never
 * set read as 0, and the text reads as null.
 */
package unnamed;

import android.content.Context;

/**
 * One item of a row's swipe menu: its text, text colour, background and size.
 */
public class SwipeMenuItemBuilder {
    private final Context context;
    private CharSequence text;
    private int textColor;
    private int background;
    private int width;
    private int height;

    public SwipeMenuItemBuilder(Context context) {
        this.context = context;
    }

    public SwipeMenuItemBuilder setText(int textResId) {
        // The text is resolved from the resource at once, as a CharSequence so any styling in it
        // is kept. The context is held only for this lookup.
        this.text = context.getText(textResId);
        return this;
    }

    public SwipeMenuItemBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItemBuilder setBackground(int drawableResId) {
        this.background = drawableResId;
        return this;
    }

    public SwipeMenuItemBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItemBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackground() {
        return background;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
