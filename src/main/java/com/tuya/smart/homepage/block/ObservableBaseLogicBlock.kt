package com.tuya.smart.homepage.block

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper

/**
 * A logic block of the home page that lives with its owner: the actions (bundles) sent under its name through the
 * logic service reach [handleAction], and the states it notifies go to the subscribers of that name.
 */
abstract class ObservableBaseLogicBlock<T : Any>(owner: LifecycleOwner?, private val blockName: String?) :
    SimpleLifecycleWrapper() {

    init {
        if (owner != null && blockName != null) {
            owner.lifecycle.addObserver(this)
            ServiceLocator.findService(AbsHomeCommonLogicService::class)
                ?.subscribe<Any>(blockName, owner, false) { if (it is Bundle) handleAction(it) }
        }
    }

    /** Whether a state is kept for those who ask later, and the number the states count from (nothing asks). */
    fun initState(sticky: Boolean, version: Int) {
    }

    open fun handleAction(action: Bundle?) {}

    open fun onArgumentsReceived(args: Bundle?) {}

    fun notifyState(state: T) {
        val name = blockName ?: return
        ServiceLocator.findService(AbsHomeCommonLogicService::class)?.sendEvent(name, state)
    }
}
