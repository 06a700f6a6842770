/*
 * Declares a deprecated energy management service that extends AbsEnergyManagementService without
 * overriding any of its members, so apart from its static initializer all of its behaviour comes
 * from the base class. Its only state is a listener list that starts empty and a tag string. The
 * companion object's initializer runs a fixed sequence of Tracer calls once, when the class is
 * first initialised, before any instance is used.
 */
package com.tuya.smart.homepage.energymagager

import com.tuya.smart.homepage.api.VisibilityListener
import com.tuya.smart.homepage.energy.management.api.AbsEnergyManagementService
import unnamed.Tracer

/**
 * Marked deprecated, so uses compile with a warning that carries the message text; the message
 * points changes to the business logic towards newer code.
 */
@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class EnergyManagementServiceImpl : AbsEnergyManagementService() {

    /**
     * visibility change listeners
     */
    private val visibilityListeners: List<VisibilityListener> = mutableListOf()

    companion object {
        // Resolved once from the class's simple name when the companion object is initialised, so
        // it stays the same for every instance.
        private val TAG: String = EnergyManagementServiceImpl::class.java.simpleName

        // Static initializer: runs once per class load, on first access to the class or its
        // companion, and makes only Tracer calls with no values read or stored.
        init {
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
        }
    }
}
