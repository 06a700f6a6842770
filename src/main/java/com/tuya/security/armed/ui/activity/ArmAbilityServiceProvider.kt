/*
 * Looks up the arm-ability UI service by its class name in the MicroContext service manager, as a
 * function object that callers invoke to get the service or null.
 */
package com.tuya.security.armed.ui.activity

import com.tuya.security.arm.plugin.api.AbsSecurityArmAbilityUIService
import com.tuya.smart.api.MicroContext

internal object ArmAbilityServiceProvider : () -> AbsSecurityArmAbilityUIService? {
    override fun invoke(): AbsSecurityArmAbilityUIService? {
        return getAbilityService()
    }

    fun getAbilityService(): AbsSecurityArmAbilityUIService? {
        val className = AbsSecurityArmAbilityUIService::class.java.name
        val serviceManager = MicroContext.getServiceManager()
        // The cast to a nullable type turns an unregistered service into null rather than an
        // exception.
        val service = serviceManager.getService(className) as AbsSecurityArmAbilityUIService?
        return service
    }
}
