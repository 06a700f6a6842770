package com.tuya.smart.homepage

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.block.common.CommonIntBlock
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each event to the subscribers of its key on the main thread: those whose owner is alive
 * (and resumed, for those that asked only then). A subscriber goes once its owner is destroyed.
 */
class HomeCommonLogicService : AbsHomeCommonLogicService() {
    private class Subscriber(val key: String, val owner: LifecycleOwner, val onlyResume: Boolean, val callback: (Any) -> Unit)

    private val subscribers = CopyOnWriteArrayList<Subscriber>()
    private val blocks = CopyOnWriteArrayList<CommonIntBlock>()
    private val main = Handler(Looper.getMainLooper())

    override fun registerBlock(block: CommonIntBlock) {
        blocks.add(block)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> subscribe(key: String, owner: LifecycleOwner, onlyResume: Boolean, callback: (T) -> Unit) {
        subscribers.add(Subscriber(key, owner, onlyResume, callback as (Any) -> Unit))
    }

    override fun sendEvent(key: String, value: Any) {
        main.post {
            for (subscriber in subscribers) {
                val state = subscriber.owner.lifecycle.currentState
                if (state == Lifecycle.State.DESTROYED) {
                    subscribers.remove(subscriber)
                } else if (subscriber.key == key && (!subscriber.onlyResume || state.isAtLeast(Lifecycle.State.RESUMED))) {
                    subscriber.callback(value)
                }
            }
        }
    }

    private val menuClickBlocks = CopyOnWriteArrayList<BaseLogicBlock>()

    override fun registerMenuClickBlock(block: BaseLogicBlock) {
        menuClickBlocks.add(block)
    }

    /** Starts the click blocks of the item whose owner lives; a destroyed owner's block goes. */
    override fun onMenuItemClick(name: String) = startBlocks(menuClickBlocks, name, null)

    private val logicBlocks = CopyOnWriteArrayList<BaseLogicBlock>()

    override fun addBlock(block: BaseLogicBlock) {
        logicBlocks.add(block)
    }

    override fun runBlocks(name: String, owner: LifecycleOwner) = startBlocks(logicBlocks, name, owner)

    override fun triggerLogicBlock(name: String) = startBlocks(logicBlocks, name, null)

    /** Starts the blocks of the name (of the owner, when one is given); a block whose owner is destroyed goes. */
    private fun startBlocks(blocks: MutableList<BaseLogicBlock>, name: String, owner: LifecycleOwner?) {
        for (block in blocks) {
            if (block.getOwner().lifecycle.currentState == Lifecycle.State.DESTROYED) {
                blocks.remove(block)
            } else if (block.blockName == name && (owner == null || block.getOwner() === owner)) {
                block.onBlockStart(null)
            }
        }
    }
}
