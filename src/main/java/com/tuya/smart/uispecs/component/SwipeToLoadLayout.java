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

    /** Tells whether the target can still scroll up, so that a pull scrolls it instead of refreshing. */
    public interface SwipeChildScrollUpListener {
        /** The check under the name the house list writes it by. */
        boolean a(ViewGroup target);

        default boolean canChildScrollUp(ViewGroup target) {
            return a(target);
        }
    }

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view whose scrolling decides when a pull refreshes: only once it is scrolled to its top. */
    public void setTargetView(final View target) {
        targetView = target;
        setOnChildScrollUpCallback((parent, child) -> target.canScrollVertically(-1));
    }

    /** This layout only refreshes from the top; a list that loads more pages does so on its own. */
    public void setLoadMoreEnabled(boolean enabled) {
    }

    public boolean isLoadingMore() {
        return false;
    }

    public void setLoadingMore(boolean loadingMore) {
    }

    public void setLoadMoreCompleteDelayDuration(int duration) {
    }

    public void setRefreshCompleteDelayDuration(int duration) {
        refreshCompleteDelayDuration = duration;
    }

    /** How far the list can be pulled down, in pixels. */
    public void setRefreshFinalDragOffset(int offset) {
        setSlingshotDistance(offset);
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

    /** Whether it shows the refreshing state, under the name the house list asks by. */
    public boolean c() {
        return isRefreshing();
    }
}
