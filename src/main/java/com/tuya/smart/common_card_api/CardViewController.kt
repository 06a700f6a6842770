package com.tuya.smart.common_card_api

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * One card of a page: its view, made from its layout, and how it shows its data.
 */
abstract class CardViewController<T>(context: Context, layoutId: Int, parent: ViewGroup, val viewType: Int) {

    val contentView: View = LayoutInflater.from(context).inflate(layoutId, parent, false)

    abstract fun bindData(data: T)
}
