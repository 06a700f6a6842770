package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-down-to-refresh container around one scrolling child. The refreshing indicator stays for
 * the refresh-complete delay after the refresh ends.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {
    private int refreshCompleteDelayDuration;
    private final Runnable hideRefreshing = () -> super.setRefreshing(false);

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshCompleteDelayDuration(int duration) {
        refreshCompleteDelayDuration = duration;
    }

    /** How far the list can be pulled down, in pixels. */
    public void setRefreshFinalDragOffset(int offset) {
        setSlingshotDistance(offset);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        removeCallbacks(hideRefreshing);
        if (refreshing || !isRefreshing()) {
            super.setRefreshing(refreshing);
        } else {
            postDelayed(hideRefreshing, refreshCompleteDelayDuration);
        }
    }
}
