/*
 * Stacks cards top to bottom in a vertical LinearLayout inside a NestedScrollView, which is built
 * only when the parent is a FrameLayout. setCards builds each card's view, appends it, calls
 * onViewAttached and logs the time taken; clear removes every added view.
 */
package com.tuya.community.dynamic.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import unnamed.Logger as L

class ScrollerDynamicContainer(private val context: Context,private val parent:ViewGroup) : IDynamicContainer<DynamicComponent> {

    /**
     * Stays null unless the parent is a FrameLayout, and then setCards and clear add or remove
     * nothing.
     */
    private var contentLayout:LinearLayout? = null

    companion object {
        private const val TAG = "ScrollerDynamicContainer"
    }

    var scrollListener: OnScrollChangeListener? = null

    init {
        if (parent is FrameLayout) {
            val scroller = NestedScrollView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            contentLayout = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                orientation = LinearLayout.VERTICAL
            }
            scroller.addView(contentLayout)
            parent.addView(scroller)
            // Reports absolute scrollX and scrollY, unlike the deltas from
            // RecyclerDynamicContainer; the old positions are ignored.
            scroller.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, _, _ ->
                scrollListener?.onScrollChanged(view,scrollX,scrollY)
            })
        }
    }

    @SuppressLint("NewApi")
    override fun setCards(list: List<DynamicComponent>) {
        val currentTimeMillis = System.currentTimeMillis()
        for (card in list) {
            val timeMillis = System.currentTimeMillis()
            contentLayout?.addView(card.createView(context))
            // Runs whenever card.view is non-null after createView, even when contentLayout is
            // null and nothing was added.
            card.view?.also {
                card.onViewAttached(it)
            }
            val cardEndTimeMillis = System.currentTimeMillis()
            // Logs the milliseconds spent building and attaching this card.
            L.log(TAG,"${card.javaClass.simpleName} -> ${cardEndTimeMillis - timeMillis}")
        }
        L.log(TAG,"cost times-> ${System.currentTimeMillis() - currentTimeMillis}")
    }

    override fun clear() {
        contentLayout?.removeAllViews()
    }
}
