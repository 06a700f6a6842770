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

    private var sticky = false
    private var version = 0
    private var lastState: T? = null

    init {
        if (owner != null && blockName != null) {
            owner.lifecycle.addObserver(this)
            ServiceLocator.findService(AbsHomeCommonLogicService::class)
                ?.subscribe<Any>(blockName, owner, false) { if (it is Bundle) handleAction(it) }
        }
    }

    /** Whether a state is kept for those who ask later ([getState]), and the number the states count from. */
    fun initState(sticky: Boolean, version: Int) {
        this.sticky = sticky
        this.version = version
    }

    /** The last state when the block keeps it, null otherwise. */
    fun getState(): T? = if (sticky) lastState else null

    open fun handleAction(action: Bundle?) {}

    open fun onArgumentsReceived(args: Bundle?) {}

    fun notifyState(state: T) {
        version++
        lastState = state
        val name = blockName ?: return
        ServiceLocator.findService(AbsHomeCommonLogicService::class)?.sendEvent(name, state)
    }
}
