package mvvm.capability.permission

import mvvm.capability.CapabilityHost
import mvvm.capability.util.Cancelable

/** Asks the system for permissions on the permission capability's behalf (PermissionConfiguration holds one). */
interface PermissionRequester {
    /** Starts asking for the spec's permissions; the answer goes to the request. */
    fun request(host: CapabilityHost, spec: PermissionSpec, request: PermissionCapability2.PermissionRequest): Cancelable
}
