package com.tuya.smart.homepage.model.manager

import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean

/** Gives the home page's list its cards, made from items of type T. */
abstract class ItemProvider<T> {
    abstract fun getItems(): List<HomeItemUIBean>
}
