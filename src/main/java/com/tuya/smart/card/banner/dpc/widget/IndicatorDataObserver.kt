/*
 * Keeps a banner indicator's dot count equal to the adapter's item count, setting it once at
 * construction and again on each full data-set change.
 */
package com.tuya.smart.card.banner.dpc.widget

import androidx.recyclerview.widget.RecyclerView

internal class IndicatorDataObserver(
    private val indicatorView: BannerCardIndicatorView,
    private val adapter: RecyclerView.Adapter<*>
) : RecyclerView.AdapterDataObserver() {
    init {
        indicatorView.setIndicators(adapter.itemCount)
    }

    override fun onChanged() {
        indicatorView.setIndicators(adapter.itemCount)
    }
}
