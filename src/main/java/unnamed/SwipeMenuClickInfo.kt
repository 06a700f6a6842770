package unnamed

/** A tapped swipe menu item, under the name the alarm records read it by. */
typealias SwipeMenuClickInfo = SwipeMenuItemInfo
