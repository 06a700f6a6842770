package com.tuya.recyclerview.internal;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Tracer;

/**
 * RecyclerView scroll listener for pagination.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * True while a load is pending, until the item count changes.
     */
    public boolean canLoadMore = true;

    /**
     * When true, the adapter gets a full notifyDataSetChanged each time scrolling settles to idle.
     */
    private boolean notifyOnIdle = false;

    /**
     * Item count seen when the last pending load finished.
     */
    public int previousItemCount = 0;

    /**
     * Holds only the sign of the latest dy. A purely horizontal or zero scroll leaves it false,
     * which blocks onLoadMore.
     */
    private boolean scrollingDown = false;

    /**
     * Cached by onScrolled and read in onScrollStateChanged; it stays 0 until the first scroll
     * callback.
     */
    private int lastVisiblePosition;

    /**
     * Records the last visible position and the scroll direction.
     *
     * @param view RecyclerView used for scroll.
     * @param dx   Across x axis.
     * @param dy   Across y axis.
     */
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        super.onScrolled(view, dx, dy);

        // Throws for a null or unsupported layout manager, so this listener works only with
        // Linear, Grid or StaggeredGrid managers.
        lastVisiblePosition = LayoutManagerUtils.getLastVisiblePosition(view.getLayoutManager());
        //A positive vertical delta means the user is scrolling down.
        scrollingDown = dy > 0;
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
    }

    /**
     * Called with the new scroll state at the end of each state change.
     */
    public abstract void handleScrollState(int newState);

    /**
     * This is triggered at different stages of the scrolling,
     * we use it to update our current state and check if we are still loading
     * items.
     *
     * @param newState
     */
    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        super.onScrollStateChanged(view, newState);

        // A layout manager must be set; it is dereferenced below without a check.
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // Starts true with previousItemCount 0, so the first state change with 20 items clears the
        // flag and records 20. With an empty adapter the counts match and the flag stays true.
        if (canLoadMore) {
            // the pending load has finished once the item count changes
            if (totalItemCount != previousItemCount) {
                // If a load adds nothing, the count never changes, the flag stays true and
                // onLoadMore is not called again. For example, 20 items growing to 30 clear the
                // flag and store 30.
                canLoadMore = false;
                previousItemCount = totalItemCount;
            }
        }

        // A list with no attached children never requests a load.
        if (!canLoadMore && visibleItemCount > 0) {
            // Fires once the last visible item is within the final two positions while scrolling
            // down. For example, with 30 items, positions 28 or 29 qualify.
            if (lastVisiblePosition >= totalItemCount - 2 && scrollingDown) {
                // Set before the call so later state changes do not request again until the item
                // count changes.
                canLoadMore = true;

                onLoadMore();
            }
        }

        // Dragging and settling both count as moving; only SCROLL_STATE_IDLE does not.
        boolean moving = newState != RecyclerView.SCROLL_STATE_IDLE;
        if (notifyOnIdle && !moving && view.getAdapter() != null) {
            view.getAdapter().notifyDataSetChanged();
        }

        // update/respond to the new state.
        handleScrollState(newState);
    }

    /**
     * SubClass should implement how to do loadMore.
     */
    public abstract void onLoadMore();
}
