package com.tuya.smart.card.banner.dpc.widget

import androidx.recyclerview.widget.RecyclerView

/** The list library's adapter data observer, under the name the banner's indicator observer extends. */
internal typealias IndicatorObserverBase = RecyclerView.AdapterDataObserver
