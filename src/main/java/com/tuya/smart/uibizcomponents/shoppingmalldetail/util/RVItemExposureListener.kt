/*
 * Reports RecyclerView items whose visible part exceeds half their height, once per adapter
 * position until reset(). Each new position goes at once to onItemExposed and into a pending
 * batch. The listener's onExposureReported receives that batch only while scrolling is idle, and
 * the batch is cleared only when the listener returns true. Checks run on scroll and once after
 * the first global layout that has children. reset() clears both lists and re-arms that
 * layout-time check.
 */
package com.tuya.smart.uibizcomponents.shoppingmalldetail.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * @description: RecyclerView item 曝光监听
 */
class RVItemExposureListener(
    mRecyclerView: RecyclerView,
    private val exposureListener: IOnExposureListener?
) {

    private val recyclerView: RecyclerView = mRecyclerView
    private val exposedPositions: MutableList<Int> = ArrayList()
    private val pendingPositions: MutableList<Int> = ArrayList()
    private var exposureEnabled = true
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Cleared after the first layout-time check so that later layouts don't rescan.
     */
    private var needsExposureCheck = true
    private val visibleRect = Rect()

    init {
        mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (recyclerView.childCount == 0) {
                    return
                }
                if (needsExposureCheck) {
                    checkExposure()
                    flushPending()
                    needsExposureCheck = false
                }
            }
        })
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Flushing here sends the batch as soon as scrolling returns to IDLE.
                scrollState = newState
                flushPending()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isExposureEnabled) {
                    return
                }
                // During a fling, steps with |dy| over 50 skip the check: dy = 80 skips, dy = 30
                // checks.
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 惯性滑动且速度过快时不统计曝光
                    if (Math.abs(dy) > 50) {
                        return
                    }
                }
                checkExposure()
            }
        })
    }

    private fun recordExposure(view: View): Boolean {
        val pos = recyclerView.getChildAdapterPosition(view)
        // Negative positions such as NO_POSITION are ignored, and a position already in
        // exposedPositions is not reported again.
        if (pos >= 0 && !exposedPositions.contains(pos)) {
            exposedPositions.add(pos)
            pendingPositions.add(pos)
            exposureListener?.onItemExposed(pos)
            return true
        }
        return false
    }

    private fun flushPending() {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        if (pendingPositions.size > 0
            && exposureListener?.onExposureReported(pendingPositions) == true
        ) {
            pendingPositions.clear()
        }
    }

    fun checkExposure() {
        if (!isExposureEnabled) {
            return
        }
        val childCount = recyclerView.childCount
        if (childCount == 0) {
            return
        }
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i) ?: continue
            // A result of false means the child is fully clipped; otherwise visibleRect holds its
            // visible part in the child's own coordinates.
            if (!child.getLocalVisibleRect(visibleRect)) continue
            if (visibleRect.top < recyclerView.bottom) {
                // Strictly more than half must show: with height 200, 101 visible pixels record
                // the item, 100 do not.
                if (visibleRect.height() > child.height / 2) {
                    recordExposure(child)
                }
            }
        }
    }

    fun reset() {
        exposedPositions.clear()
        pendingPositions.clear()
        needsExposureCheck = true
    }

    val isExposureEnabled: Boolean
        get() = exposureEnabled

    interface IOnExposureListener {
        /**
         * 曝光某一项
         * @param itemPos
         */
        fun onItemExposed(itemPos: Int)

        /**
         * 曝光上报
         * @param list
         *
         * @return  为 true 时清空待上报列表
         */
        fun onExposureReported(list: List<Int?>?): Boolean
    }
}
