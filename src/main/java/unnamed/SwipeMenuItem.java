package unnamed;

import android.content.Context;

/**
 * One button of a row's swipe menu: its text, colours and size.
 */
public class SwipeMenuItem {
    private final Context context;
    private int background;
    private int textColor;
    private int width;
    private int height;
    private String text;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int drawableRes) {
        background = drawableRes;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setText(int textRes) {
        text = context.getString(textRes);
        return this;
    }

    public int getBackground() {
        return background;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getText() {
        return text;
    }
}
