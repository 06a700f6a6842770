/*
 * Filters rapid taps on swipeable list items. A click reaches onDebouncedItemClick only if at
 * least one second has passed since the last accepted click, and every other click goes to
 * onRapidClick. The time of the last accepted click is the only state, kept per listener instance,
 * so one instance shared by several lists shares one window. Subclasses supply the accepted-click
 * handler and may override the rapid-click hook.
 */
package com.tuya.community.family.management.view.widget;

import android.view.View;

import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeItemClickListener;

import unnamed.Tracer;

public abstract class DebouncedItemClickListener implements SwipeItemClickListener {

    /**
     * Starts at zero, so the first click always passes, because the current epoch time is far
     * above one second.
     */
    private long lastClickTime = 0;

    @Override
    public void onItemClick(View view, int position) {
        // Example: after a click accepted at 10,000 ms, a click at 10,999 ms goes to onRapidClick
        // and one at 11,000 ms is accepted. Rejected clicks do not move the window.
        if (System.currentTimeMillis() - lastClickTime >= 1_000) {
            onDebouncedItemClick(view, position);
            // The time is read after the handler returns, so the one-second window counts from the
            // end of a slow handler rather than from the tap.
            lastClickTime = System.currentTimeMillis();
        } else {
            onRapidClick(view, position);
        }
    }

    protected void onRapidClick(View view, int position) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
    }

    protected abstract void onDebouncedItemClick(View view, int position);

}
