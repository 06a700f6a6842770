package com.tuya.smart.homepage.api

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

/**
 * A named piece of the home page's logic that lives as long as its owner: the logic service starts it by its name
 * (a menu item's click block, `AbsHomeCommonLogicService.onMenuItemClick`).
 */
abstract class BaseLogicBlock(private val owner: LifecycleOwner, val blockName: String) {

    fun getOwner(): LifecycleOwner = owner

    abstract fun onBlockStart(arg: Bundle?)
}
