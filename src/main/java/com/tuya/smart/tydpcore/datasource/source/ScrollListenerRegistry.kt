/*
 * Keeps app bar offset listeners and RecyclerView scroll listeners in the order they were added,
 * for callers to iterate.
 */
package com.tuya.smart.tydpcore.datasource.source

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class ScrollListenerRegistry {

    private val offsetChangedListeners = arrayListOf<AppBarLayout.OnOffsetChangedListener>()

    private val recyclerListeners = arrayListOf<RecyclerView.OnScrollListener>()

    /**
     * Duplicates are kept, so adding a listener twice stores it twice.
     */
    fun addOffsetChangedListener(listener: AppBarLayout.OnOffsetChangedListener) {
        offsetChangedListeners.add(listener)
    }

    /**
     * Returns the backing list itself, so it shows later adds and removes.
     */
    fun getOffsetChangedListeners(): List<AppBarLayout.OnOffsetChangedListener> {
        return offsetChangedListeners
    }

    fun getRecyclerListeners(): List<RecyclerView.OnScrollListener> {
        return recyclerListeners
    }

    /**
     * Removes only the first matching entry and ignores an absent listener.
     */
    fun removeOffsetChangedListener(listener: AppBarLayout.OnOffsetChangedListener) {
        offsetChangedListeners.remove(listener)
    }
}
