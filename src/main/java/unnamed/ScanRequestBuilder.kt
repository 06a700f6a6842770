package unnamed

import android.app.Activity
import android.app.Application
import com.tuya.smart.android.ble.api.ScanType

/** A scan the search page asks for: the pairing ways to scan for, the radio's scan kinds and how long (ms). */
class ScanRequestBuilder {
    var activity: Activity? = null
    var activatorTypes: List<ActivatorType> = emptyList()
    var scannerTypes: List<ScanType> = emptyList()
    var timeout: Long = 0L
        @JvmName("timeout") set

    /** The device settings page's search: the device, home (a number in a string), network and the application. */
    var deviceId: String? = null
        private set
    var homeId: String? = null
        private set
    var password: String? = null
        private set
    var ssid: String? = null
        private set
    var application: Application? = null
        private set

    fun setDeviceId(deviceId: String?) = apply { this.deviceId = deviceId }

    fun setHomeId(homeId: String?) = apply { this.homeId = homeId }

    fun setPassword(password: String?) = apply { this.password = password }

    fun setSsid(ssid: String?) = apply { this.ssid = ssid }

    fun setApplication(application: Application?) = apply { this.application = application }

    fun setTimeout(timeout: Long) = apply { this.timeout = timeout }
}
