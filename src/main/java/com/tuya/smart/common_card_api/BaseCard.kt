package com.tuya.smart.common_card_api

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** A card controller under the names the upgrade tip's card uses: its view as itemView, its binding as bind. */
abstract class BaseCard<T>(context: Context, layoutId: Int, parent: ViewGroup, typeCode: Int) :
    CardViewController<T>(context, layoutId, parent, typeCode) {
    val itemView: View
        get() = contentView

    abstract fun bind(data: T)

    override fun bindData(data: T) = bind(data)
}
