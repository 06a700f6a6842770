/*
 * Turns the raw touch stream of a RecyclerView into item-level tap and long-press callbacks.
 * attach builds a helper whose constructor creates a gesture detector and registers an item touch
 * listener on the list; that listener passes each event it receives to the detector. The
 * detector's single-tap-up and long-press handlers hit-test the touch point, find the child under
 * it, and hand its ViewHolder and adapter position to the OnItemTouchEvent. The helper is never
 * returned, and the only reference to it that the shown code keeps is the listener the
 * RecyclerView holds, so it lives as long as that registration.
 */
package com.tuya.smart.device.list.management.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Tracer;

/**
 * Only attach can create an instance, because the class is final and its constructor private.
 */
public final class HoldTouchHelper {

    /**
     * Built once per helper and fed from both listener callbacks, so the tap and long-press
     * detection state spans the whole event stream of one gesture.
     */
    private GestureDetectorCompat gestureDetector;
    /**
     * The list whose children are hit-tested with the event coordinates, which are in this list's
     * own coordinate space.
     */
    private RecyclerView recyclerView;
    /**
     * Receiver of the callbacks; it may be null, and each handler checks it before dispatching, so
     * a null listener just drops the gestures.
     */
    private OnItemTouchEvent touchListener;

    /**
     * All wiring happens here as a side effect: each construction registers one more item touch
     * listener with its own detector. Attaching twice to the same list therefore delivers every
     * click and long press twice, because each registered listener returns false from intercept
     * and so all of them see every event.
     */
    private HoldTouchHelper(RecyclerView recyclerView, OnItemTouchEvent touchListener) {
        this.recyclerView = recyclerView;
        this.touchListener = touchListener;
        // Only single-tap-up and long-press are overridden; every other gesture keeps the no-op
        // defaults of SimpleOnGestureListener.
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                // The listener is checked before the hit test, so with no receiver the lookup is
                // skipped entirely.
                if (touchListenerOf(HoldTouchHelper.this) != null) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    // A tap on empty space, such as the gap below the last item or a decoration
                    // margin, finds no child and reports nothing.
                    if (childView != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item
                        // is being removed or a layout is pending, so receivers should check the
                        // position before indexing their data.
                        touchListenerOf(HoldTouchHelper.this).onItemClick(recyclerView, viewHolder, viewHolder.getAdapterPosition());
                    }
                }
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                // Returning true tells the detector the tap was handled.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                // Here the hit test runs before the listener check, the reverse of the tap
                // handler; the outcome is the same, only the order of the two tests differs.
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && touchListenerOf(HoldTouchHelper.this) != null) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                    // The position has the same NO_POSITION caveat as in the tap handler.
                    touchListenerOf(HoldTouchHelper.this).onItemLongPress(recyclerView, viewHolder, viewHolder.getAdapterPosition());
                }
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.markCode(0);
            }
        };

        // The detector takes its touch slop and long-press timing from the list's context, so
        // those thresholds follow that device's configuration.
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), simpleOnGestureListener);
        // The listener is added straight to the list and never removed by this class, so it stays
        // active until the list itself drops it.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // RecyclerView offers each event to intercept first, so feeding the detector here
                // lets it see the down, move and up events even when a child view handles them.
                // Returning false never claims the gesture, so scrolling and child clicks keep
                // working while taps and long presses are still detected.
                gestureDetector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                // This sends any event routed here to the same detector, so it counts toward the
                // same gesture as the intercepted events.
                gestureDetector.onTouchEvent(e);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.markCode(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markCode(0);
            }
        });
    }

    /**
     * Static accessor so the anonymous callbacks can read the listener field of a given helper. It
     * returns the field as it is at call time, which may be null.
     */
    static OnItemTouchEvent touchListenerOf(HoldTouchHelper helper) {
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        return helper.touchListener;
    }

    /**
     * Entry point; recyclerView must be non-null because the constructor immediately reads its
     * context. No handle is returned, so callers cannot detach later, and each call adds another
     * independent listener.
     */
    public static void attach(RecyclerView recyclerView, OnItemTouchEvent touchListener) {
        new HoldTouchHelper(recyclerView, touchListener);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
    }

    /**
     * 条目点击事件监听
     */
    public interface OnItemTouchEvent {

        /**
         * 条目点击事件
         */
        void onItemClick(RecyclerView parent, RecyclerView.ViewHolder view, int position);


        /**
         * 条目长按事件
         */
        void onItemLongPress(RecyclerView parent, RecyclerView.ViewHolder view, int position);

    }
}
