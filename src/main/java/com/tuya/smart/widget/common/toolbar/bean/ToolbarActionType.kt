package com.tuya.smart.widget.common.toolbar.bean

/** How a title bar action shows: an icon or a word. */
enum class ToolbarActionType {
    Icon,
    Text
}
