package com.tuya.smart.homepage.api

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

/** A logic block whose start sets up the menu's items. */
abstract class BaseLogicBlockEx(owner: LifecycleOwner, blockName: String) : BaseLogicBlock(owner, blockName) {
    abstract fun initMenuItems(param: Any?)

    override fun onBlockStart(arg: Bundle?) = initMenuItems(arg)
}
