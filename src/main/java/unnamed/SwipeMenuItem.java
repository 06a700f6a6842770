package unnamed;

import android.content.Context;

/** One item of a row's swipe menu, under the name the alarm records and the house lists make it by. */
public class SwipeMenuItem extends com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItem {

    public SwipeMenuItem(Context context) {
        super(context);
    }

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
