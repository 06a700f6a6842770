package com.tuya.smart.homepage.device.management.widget

/** Told when a dragged item of a sortable list moves from one position to another. */
interface OnItemChangeListener {
    fun a(oldPosition: Int, newPosition: Int)
}
