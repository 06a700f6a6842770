package com.tuya.smart.homepage.block.common

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock

/**
 * A number the home page's parts share under a key, for as long as its owner lives. As a logic block (started by
 * its key) it hands the number its bundle carries under the key, else 0, to the key's subscribers.
 */
class CommonIntBlock(owner: LifecycleOwner, val key: String, val mode: String? = null) : BaseLogicBlock(owner, key) {
    override fun onBlockStart(arg: Bundle?) {
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
            ?.sendEvent(key, arg?.getInt(key) ?: 0)
    }
}
