package unnamed

import android.content.Context
import com.tuya.smart.activator.core.kit.listener.ITyDeviceActiveListener

/** What a pairing needs: the home the devices go to, the network they join, the mode and how long to search (ms). */
class ActivatorBuilder {
    var homeId: Long = 0L
    var ssid: String? = null
    var password: String? = null
    var mode: ActivatorMode = ActivatorMode.EZ
    var timeout: Long = 0L
    /** The pairing token asked for before the search (by the reset guide), else null: the search asks for one. */
    var token: String? = null
        @JvmName("token") set

    /** The cellular and QR-code pairings' screen, search time (s), region, way and listener (the scan tip's presenter). */
    var context: Context? = null
        private set
    var scanDeviceTimeOut: Long = 0L
        private set
    var region: Region? = null
        private set
    var activatorModel: ActivatorModelEnum? = null
        private set
    var listener: ITyDeviceActiveListener? = null
        private set

    fun setContext(context: Context?) = apply { this.context = context }

    fun setScanDeviceTimeOut(scanDeviceTimeOut: Long) = apply { this.scanDeviceTimeOut = scanDeviceTimeOut }

    fun setToken(token: String?) = apply { this.token = token }

    fun setRegion(region: Region?) = apply { this.region = region }

    fun setActivatorModel(activatorModel: ActivatorModelEnum?) = apply { this.activatorModel = activatorModel }

    fun setListener(listener: ITyDeviceActiveListener?) = apply { this.listener = listener }
}
