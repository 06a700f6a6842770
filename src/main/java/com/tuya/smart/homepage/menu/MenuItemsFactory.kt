/*
 * Creates a new empty MenuMap on each call, which HomeMenuService uses as its lazy initializer.
 */
package com.tuya.smart.homepage.menu

import com.tuya.smart.homepage.menu.api.IMenuItem
import unnamed.MenuMap

internal object MenuItemsFactory: () -> MenuMap<String, IMenuItem> {

    override fun invoke(): MenuMap<String, IMenuItem> {
        return MenuMap()
    }
}
