package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-down-to-refresh container around one scrolling child. The refreshing indicator stays for
 * the refresh-complete delay after the refresh ends.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {
    private int refreshCompleteDelayDuration;
    private final Runnable hideRefreshing = () -> super.setRefreshing(false);
    private View targetView;
    private SwipeChildScrollUpListener swipeChildScroll;

    /** Tells whether the content can still scroll up, so that a pull scrolls it instead of refreshing. */
    public interface SwipeChildScrollUpListener {
        boolean canChildScrollUp(ViewGroup target);
    }

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshCompleteDelayDuration(int duration) {
        refreshCompleteDelayDuration = duration;
    }

    /** The view whose scrolling the pull is checked against. */
    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setSwipeChildScroll(SwipeChildScrollUpListener swipeChildScroll) {
        this.swipeChildScroll = swipeChildScroll;
    }

    @Override
    public boolean canChildScrollUp() {
        if (swipeChildScroll != null && targetView instanceof ViewGroup) {
            return swipeChildScroll.canChildScrollUp((ViewGroup) targetView);
        }
        return super.canChildScrollUp();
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
