package com.tuya.smart.common_card_api

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** A card controller under the names some cards use: its view as itemView, its binding as onBind. */
abstract class CardViewHolder<T>(context: Context, layoutId: Int, parent: ViewGroup, viewType: Int) :
    CardViewController<T>(context, layoutId, parent, viewType) {
    val itemView: View
        get() = contentView

    abstract fun onBind(dataObj: T)

    override fun bindData(data: T) = onBind(data)
}
