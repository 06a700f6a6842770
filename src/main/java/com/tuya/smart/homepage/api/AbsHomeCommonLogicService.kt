package com.tuya.smart.homepage.api

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.homepage.block.common.CommonIntBlock
import unnamed.BaseService

/** The home page's parts talk through it: events by key, to the subscribers still alive. */
abstract class AbsHomeCommonLogicService : BaseService() {
    abstract fun registerBlock(block: CommonIntBlock)

    abstract fun <T> subscribe(key: String, owner: LifecycleOwner, onlyResume: Boolean, callback: (T) -> Unit)

    fun subscribeInt(key: String, owner: LifecycleOwner, callback: (Int) -> Unit) = subscribe(key, owner, false, callback)

    abstract fun sendEvent(key: String, value: Any)

    /** An event that carries nothing but its key. */
    fun sendEvent(key: String) = sendEvent(key, Unit)

    fun dispatchEvent(key: String, bundle: Bundle) = sendEvent(key, bundle)

    fun dispatchAction(key: String, bundle: Bundle) = sendEvent(key, bundle)

    /** Hears the event while the owner lives; the callback gets the event's text (a device's id). */
    fun observeEvent(key: String, owner: LifecycleOwner, callback: (String?) -> Unit) = subscribe(key, owner, false, callback)

    /** Keeps a menu item's click block, started when that item is clicked. */
    abstract fun registerMenuClickBlock(block: BaseLogicBlock)

    abstract fun onMenuItemClick(name: String)

    /** Hears the event while the owner lives (observeEvent's other name, the event's value handed on). */
    fun registerEventObserver(key: String, owner: LifecycleOwner, callback: (Any?) -> Unit) = subscribe(key, owner, false, callback)

    /** An action with nothing more to it. */
    fun dispatchAction(key: String) = sendEvent(key)

    /**
     * subscribe for an observer of states, as the device list's presenter calls it; the actions
     * (bundles) sent under the same key go to its logic block, not to the observer.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> subscribeObserver(key: String, owner: LifecycleOwner, onlyResume: Boolean, observer: Observer<T>) =
        subscribe<Any>(key, owner, onlyResume) { if (it !is Bundle) observer.onChanged(it as T) }

    /** subscribeInt for an observer, as the device list's presenter calls it. */
    fun subscribeIntObserver(key: String, owner: LifecycleOwner, observer: Observer<Int>) = subscribeInt(key, owner) { observer.onChanged(it) }

    /** Keeps a logic block, started by runBlocks with its name. */
    abstract fun addBlock(block: BaseLogicBlock)

    /** Starts the kept blocks of the name whose owner is the given one. */
    abstract fun runBlocks(name: String, owner: LifecycleOwner)

    /** addBlock under the name the toolbar service calls. */
    fun registerLogicBlock(block: BaseLogicBlock) = addBlock(block)

    /** Starts the kept blocks of the name whose owner lives. */
    abstract fun triggerLogicBlock(name: String)

    /** dispatchEvent under the name the card home calls. */
    fun dispatch(key: String, bundle: Bundle) = dispatchEvent(key, bundle)
}
