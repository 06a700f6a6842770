/*
 * A wheel picker that sends position changes through LoopView's initial-position setter and then
 * forces a redraw.
 */
package com.tuya.smart.community.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.weigan.loopview.LoopView;

public class CommunityLoopView extends LoopView {
    public CommunityLoopView(Context context) {
        super(context);
    }

    public CommunityLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityLoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCurrentPosition(int position) {
        // The position is applied through setInitPosition, and invalidate then schedules a redraw
        // so the wheel shows it.
        setInitPosition(position);
        invalidate();
    }
}
