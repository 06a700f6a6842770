package com.tuya.smart.homepage.toolbar

import com.tuya.smart.homepage.api.AbsHomeCommonLogicService

/** Lets a custom toolbar's menu start the home page's logic blocks by name. */
class ToolbarServiceCallback(private val commonLogic: AbsHomeCommonLogicService) {
    fun triggerLogicBlock(name: String) = commonLogic.triggerLogicBlock(name)
}
