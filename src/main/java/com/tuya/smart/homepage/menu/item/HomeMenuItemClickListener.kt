/*
 * Forwards home menu clicks to the common logic service that ServiceLocator finds. Building an
 * instance registers a HomeMenuClickBlock made from the same context, lifecycle owner and name.
 * Each click is reported to ViewTrackerAgent first and is then passed on by item name.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.menu.HomeMenuClickBlock

/**
 * 负责菜单点击事件回调
 */
class HomeMenuItemClickListener(context: Context, lifecycleOwner: LifecycleOwner, name: String) : View.OnClickListener {

    private val itemName = name

    // 懒加载，只有在第一次 get 才会触发
    private val commonLogicService: AbsHomeCommonLogicService? by lazy {
        ServiceLocator.find(AbsHomeCommonLogicService::class)
    }

    init {
        // This runs during construction, so the lazy lookup happens here and not on the first
        // click. If no service is found, the block is not registered and clicks are only tracked.
        getCommonLogicService()?.registerMenuClickBlock(HomeMenuClickBlock(context, lifecycleOwner, name))
    }

    @JvmName("findCommonLogicService") // the lazy property's getter has the JVM name getCommonLogicService
    private fun getCommonLogicService(): AbsHomeCommonLogicService? {
        return commonLogicService
    }

    override fun onClick(v: View?) {
        ViewTrackerAgent.onClick(v)
        getCommonLogicService()?.onMenuItemClick(itemName)
    }
}
