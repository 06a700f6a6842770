/*
 * Keeps the listeners told of each device as it is mapped; notifyMapped calls them in the order
 * they were added, and the copy-on-write list lets it loop while listeners are added or removed.
 */
package unnamed

import com.tuya.smart.device.list.api.OnDataMapperListener
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.concurrent.CopyOnWriteArrayList

/** The listeners told of each device the device list makes a card of. */
object DeviceListenerHub {
    private val listeners = CopyOnWriteArrayList<OnDataMapperListener<DeviceBean>>()

    @JvmStatic
    fun addDeviceListener(listener: OnDataMapperListener<DeviceBean>) {
        // addIfAbsent skips a listener already held, so adding one twice still gives one onMapped
        // call per device.
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeDeviceListener(listener: OnDataMapperListener<DeviceBean>) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun notifyMapped(device: DeviceBean) {
        for (listener in listeners) {
            listener.onMapped(device)
        }
    }
}
