/*
 * Looks up services in the micro context by the requested class's name.
 */
package unnamed

import com.tuya.smart.api.MicroContext

/**
 * Service locator wrapper
 */
object ServiceLocator2 {

    /**
     * Retrieves a service instance from the micro context
     */
    @JvmStatic
    fun <T : BaseService> getService(serviceClass: Class<T>): T {
        val service: BaseService = MicroContext.getServiceManager().getService(serviceClass.name)
        // Unchecked under erasure, so an instance of the wrong type fails only where the caller
        // uses it as T.
        return service as T
    }
}
