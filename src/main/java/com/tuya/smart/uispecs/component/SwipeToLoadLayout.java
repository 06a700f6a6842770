package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-down-to-refresh container around one scrolling child. The refreshing indicator stays for
 * the refresh-complete delay after the refresh ends.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {
    private int refreshCompleteDelayDuration;
    private View target;
    private final Runnable hideRefreshing = () -> super.setRefreshing(false);

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The content whose scrolling up comes before a pull down refreshes. */
    public void setTargetView(View target) {
        this.target = target;
    }

    @Override
    public boolean canChildScrollUp() {
        return target != null ? target.canScrollVertically(-1) : super.canChildScrollUp();
    }

    public void setRefreshCompleteDelayDuration(int duration) {
        refreshCompleteDelayDuration = duration;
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
