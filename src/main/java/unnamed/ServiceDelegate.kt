package unnamed

import com.tuya.smart.api.MicroContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A property that looks the service registered under [name] up on each read: null while none is. */
class ServiceDelegate<T>(private val name: String) : ReadOnlyProperty<Any?, T?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
        MicroContext.getServiceManager().getService<T>(name)
}
