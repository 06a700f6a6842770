/*
 * Sets up the home page's add-hub entries and menu items when the block initialises its menu
 * items. Two entries are added under the key "homepage_add": one for adding a device, whose first
 * flag is always true, and one for adding a scene, whose flag comes from a boolean resource. If a
 * menu service is found, a HomeContainerLifecycleObserver bound to it is attached to the owner's
 * lifecycle. Then the data callback is set and seven menu items are added in a fixed order.
 */
package com.tuya.smart.homepage.menu

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.homepage.AbsHomeHubService
import com.tuya.smart.homepage.api.BaseLogicBlockEx
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuya.smart.homepage.menu.item.MenuItemDevice
import com.tuya.smart.homepage.menu.item.MenuItemGateway
import com.tuya.smart.homepage.menu.item.MenuItemHelp
import com.tuya.smart.homepage.menu.item.MenuItemIpc
import com.tuya.smart.homepage.menu.item.MenuItemSecurity
import com.tuya.smart.homepage.menu.item.MenuItemSettings
import com.tuya.smart.homepage.menu.item.SecurityMenuItem
import com.tuya.smart.homepage.toolbar.R as ToolBarR

import unnamed.BoolResUtils

/**
 * Desc: Menu 管理初始化
 */
class HomeMenuInitialBlock(private val lifecycleOwner: LifecycleOwner): BaseLogicBlockEx(lifecycleOwner, "homepage_menu_init") {

    override fun initMenuItems(param: Any?) {
        // If no hub service is found, both entries are skipped, and the menu setup below still
        // runs on its own.
        ServiceLocator.findService(AbsHomeHubService::class)?.apply {
            addHubEntry(
                "homepage_add",
                HomeAddEntry(
                    true,
                    ToolBarR.drawable.ic_home_add_device,
                    ToolBarR.string.ty_home_addhub_device,
                    "home_go_to_add_device"
                )
            )
            addHubEntry(
                "homepage_add",
                HomeAddEntry(
                    BoolResUtils.getBoolean(ToolBarR.bool.is_scene_support),
                    ToolBarR.drawable.ic_home_add_scene,
                    ToolBarR.string.ty_home_addhub_scene,
                    "home_go_to_add_scene"
                )
            )
        }

        ServiceLocator.findService(AbsHomeMenuService::class)?.apply {
            // With androidx Lifecycle, an observer added after the owner has passed CREATED is
            // brought up to the current state at once. This means its onCreate registrations still
            // happen.
            lifecycleOwner.lifecycle.addObserver(HomeContainerLifecycleObserver(this))
            setMenuDataCallback(MenuDataCallback())
            addMenuItem(MenuItemHelp())
            addMenuItem(MenuItemGateway())
            addMenuItem(MenuItemSecurity())
            addMenuItem(MenuItemIpc())
            // SecurityMenuItem is a different type from MenuItemSecurity, and both are added.
            addMenuItem(SecurityMenuItem())
            addMenuItem(MenuItemDevice())
            addMenuItem(MenuItemSettings())
        }
    }
}
