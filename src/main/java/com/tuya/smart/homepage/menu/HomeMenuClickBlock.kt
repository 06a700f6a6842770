/*
 * When the block starts, it passes the context and the block's owner to the menu service so the
 * service can bind menu click handling. If no menu service is found, nothing happens.
 */
package com.tuya.smart.homepage.menu

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService

/**
 * Desc: 菜单点击处理
 */
class HomeMenuClickBlock(
        private val context: Context, lifecycleOwner: LifecycleOwner,
        blockName: String
) : BaseLogicBlock(lifecycleOwner, blockName) {
    override fun onBlockStart(arg: Bundle?) {
        ServiceLocator.findService(AbsHomeMenuService::class)?.bindMenuClick(
                context, getOwner()
        )
    }
}
