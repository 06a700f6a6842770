package com.tuya.smart.widget.common.toolbar.bean

/** One action of a title bar: an icon (its drawable) or a word (its string), and what a tap does. */
class ToolbarBean(val type: ToolbarActionType, val resId: Int, val onClick: () -> Unit)
