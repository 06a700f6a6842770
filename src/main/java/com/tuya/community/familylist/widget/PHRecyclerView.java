/*
 * A RecyclerView that caps its own height at two thirds of the screen height. The cap is worked
 * out once, during construction, and then applied on every measure pass. Both shorter constructors
 * chain to the three-argument one, so the cap is set however the view is created.
 */
package com.tuya.community.familylist.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

public class PHRecyclerView extends RecyclerView {
    /**
     * The height cap in pixels. It stays 0 if no WindowManager is available, which would leave the
     * list with no room to grow.
     */
    private float maxHeight = 0;

    public PHRecyclerView(Context context) {
        this(context, null);
    }

    public PHRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PHRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Limit the maximum height to 2/3 of the screen height.
        maxHeight = getScreenHeight(getContext()) * (2 / 3f);
    }


    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MIN_VALUE has the same bit pattern as MeasureSpec.AT_MOST, so the view may be at
        // most maxHeight tall and the parent's height spec is ignored. For example, a 1920-pixel
        // screen gives a 1280-pixel cap.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec((int) maxHeight, Integer.MIN_VALUE));
    }

    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            return point.y;
        }
        // Reached when the window service lookup returns null, and that makes the cap 0.
        return 0;
    }
}
