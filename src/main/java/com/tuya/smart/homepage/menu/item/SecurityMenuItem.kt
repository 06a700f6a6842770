/*
 * Defines the home menu's security entry. It is hidden on tablets and when smart features are
 * supported, and it is enabled by a package config flag. A click is delegated to its data source.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context

import com.tuya.smart.homepage.toolbar.R
import com.tuya.smart.intelligence.api.FeatureFlags
import com.tuya.smart.tuyapackconfig.PackageConfig
import com.tuyasmart.stencil.utils.ScreenUtils

import unnamed.BooleanResources
import unnamed.ToolbarIcon

/**
 * 安防菜单项
 */
class SecurityMenuItem : HomeMenuItem("home_menu_security") {

    override val isVisible: Boolean
        get() = !ScreenUtils.isPad() && !FeatureFlags.isSupportSmart()

    override fun isEnabled(): Boolean {
        return PackageConfig.getBoolean("is_security_support", BooleanResources.getBoolean(R.bool.is_security_support))
    }

    override fun onItemClick(context: Context) {
        // The source is copied to a local so the smart cast to SecurityMenuDataSource holds. Any
        // other source type makes the click do nothing.
        val source = dataSource
        if (source is SecurityMenuDataSource) {
            source.refresh(context)
        }
    }

    override fun getIconResId(): Int {
        return ToolbarIcon.SECURITY.resId
    }

    override fun getSortOrder(): Int {
        return 4
    }
}
