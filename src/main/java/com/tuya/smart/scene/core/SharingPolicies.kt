/*
 * Supplies one shared SharingStarted policy, built once when the object first loads and returned
 * unchanged by its getter. Kotlin runs the two init blocks and the property initializer in the
 * order they appear, so the policy field is set before the second block and before any read.
 */
package com.tuya.smart.scene.core

import kotlinx.coroutines.flow.SharingStarted
import unnamed.Tracer

/**
 * Holds the shared flow sharing policy so callers can reference a consistent strategy.
 *
 * 语法说明：`SharingStarted.WhileSubscribed(...)` 指订阅者存在时保持上游活跃，参数控制离开后的延迟停止；
 * 入参： 无；返回值：`SharingStarted` 实例。
 * 文件位置：com.tuya.smart.scene.core.SharingPolicies。
 */
object SharingPolicies {
    /**
     * Runs before sharingPolicyValue is assigned, so nothing in this block can read the policy.
     */
    init {
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
    }

    /**
     * Upstream stays active while any subscriber collects and stops 5000 ms after the last one
     * leaves, so a resubscription within that window reuses the running upstream.
     */
    private val sharingPolicyValue: SharingStarted =
        SharingStarted.WhileSubscribed(5000)

    init {
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
    }

    /**
     * Lets Java callers call the getter as a static method.
     */
    @JvmStatic
    val sharingPolicy: SharingStarted
        /**
         * 提供共享策略：无需参数，返回预设的 [sharingPolicyValue]。
         *
         * 入参：无，返回值：[SharingStarted]。
         */
        get() {
            // The field is assigned only once, so every call returns the same instance.
            val policy = sharingPolicyValue
            Tracer.mark(0)
            Tracer.tick()
            return policy
        }
}
