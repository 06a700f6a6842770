package com.tuya.smart.activator.device.list.interfaces

/** Told which row of the manual add page's category list was tapped. */
interface IHandClickCallBack {
    fun onItemClick(position: Int)
}
