/*
 * Supplies the weather card's RecyclerView adapter, whose item view comes from a
 * WeatherViewControlService looked up through MicroContext. The adapter always reports exactly one
 * item. Binding is skipped while its data list is empty, so the view holder exists before any
 * weather arrives.
 */
package com.tuya.smart.weather

import android.content.Context
import android.view.ViewGroup
import com.tuya.smart.api.MicroContext
import com.tuya.smart.common_card_api.CardItemView
import com.tuya.smart.common_card_api.weather.WeatherViewControlService
import com.tuya.smart.common_card_api.weather.bean.WeatherDataBean
import unnamed.CardRecyclerAdapter
import unnamed.CardViewHolder

internal class WeatherCardAdapter(context: Context) : CardRecyclerAdapter<WeatherDataBean>(context) {
    override fun createItemView(
        context: Context, group: ViewGroup,
        viewType: Int
    ): CardItemView<WeatherDataBean> {
        // The lookup runs on every item-view creation rather than once per adapter.
        val service = MicroContext.findServiceByInterface<WeatherViewControlService>(
            WeatherViewControlService::class.java.name
        )
        return if (service != null) {
            service.createViewHolder(context, group, viewType)
        } else {
            // With no registered implementation the adapter throws instead of falling back to a
            // placeholder view.
            throw ClassNotFoundException("WeatherViewControlServiceImpl not found")
        }
    }

    override fun getItemCount(): Int {
        // Fixed at one, so position 0 is the only slot the provider ever refreshes.
        return 1
    }

    override fun bindItemView(holder: CardViewHolder, position: Int) {
        // Nothing to bind until data has been set
        if (getData().isEmpty()) {
            return
        }
        super.bindItemView(holder, position)
    }
}
