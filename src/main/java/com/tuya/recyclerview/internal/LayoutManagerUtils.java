/*
 * Answers two questions about a RecyclerView layout manager, which item is last on screen and
 * whether it lays out sideways, without the caller knowing which concrete manager it holds. Both
 * methods test the manager with instanceof against the three stock types and read their results
 * through the matching cast. For a staggered grid, one last position per span goes into an array,
 * and SpanUtils.findMax reduces that array to one number. EndlessScrollListener calls
 * getLastVisiblePosition on every scroll event. Neither method keeps state, so calls can come in
 * any order and from any listener.
 */
package com.tuya.recyclerview.internal;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import unnamed.Tracer;

/**
 * Utils to detect some info of {@link RecyclerView.LayoutManager}.
 */
public class LayoutManagerUtils {
    /**
     * Returns the position of last visible item according to different types of RecyclerView.LayoutManager.
     *
     * @param layoutManager The RecyclerView LayoutManager.
     */
    public static int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        Tracer.mark();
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
        // Every branch that returns assigns this local; the only branch that doesn't assign it
        // throws instead.
        int lastVisiblePosition;
        // GridLayoutManager extends LinearLayoutManager, so a grid would also pass the next test.
        // Both branches call the same findLastVisibleItemPosition, so the order of the two tests
        // does not change the result.
        if (layoutManager instanceof GridLayoutManager) {
            //If GridLayoutManager, just get the last visible item position.
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            //If LinearLayoutManager, just get the last visible item position.
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            //If StaggeredGridLayoutManager, first find out every last position in every span,
            //then get the max one.
            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
            // The array holds one entry per span, filled by findLastVisibleItemPositions. For
            // example, with 3 spans whose last visible positions are {7, 9, 8}, findMax returns 9,
            // the furthest adapter position shown in any column.
            lastVisiblePosition = SpanUtils.findMax(lastPositions);
        } else {
            // Any other manager type ends here, and so does null, because instanceof is false for
            // null. The unchecked exception is not caught in onScrolled, so a RecyclerView with a
            // custom layout manager fails on its first scroll callback. When the manager is null,
            // string concatenation prints it as "null".
            throw new RuntimeException("Unsupported LayoutManager: " + layoutManager + "\nValid ones are LinearLayoutManager, GridLayoutManager or StaggeredGridLayoutManager.");
        }

        // The value comes straight from RecyclerView, so it is an adapter position and not an
        // index among the attached child views.
        return lastVisiblePosition;
    }

    /**
     * Returns if the specified LayoutManager is an horizontal one.
     *
     * @param layoutManager The RecyclerView LayoutManager.
     */
    public static boolean isHorizontal(RecyclerView.LayoutManager layoutManager) {
        Tracer.probe(0);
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
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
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
        Tracer.probe(0);
        Tracer.mark();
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
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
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
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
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
        Tracer.mark();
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
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        // Starting from false means a null or unknown manager reports vertical rather than
        // throwing, which differs from getLastVisiblePosition.
        boolean isHorizontal = false;
        //GridLayoutManager is a subclass of LinearLayoutManager, so it is covered here too.
        if (layoutManager instanceof LinearLayoutManager) {
            // A GridLayoutManager reaches this branch too, because it extends LinearLayoutManager.
            isHorizontal = ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // The staggered manager's orientation is compared with the LinearLayoutManager
            // constant. This works because both managers use RecyclerView's shared HORIZONTAL and
            // VERTICAL values for orientation.
            isHorizontal = ((StaggeredGridLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        }
        Tracer.mark();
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
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.probe(0);
        Tracer.mark();
        Tracer.mark();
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

        // No scroll position or adapter state is read, so the answer changes only when the
        // manager's orientation is changed.
        return isHorizontal;
    }
}
