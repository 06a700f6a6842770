package unnamed

import android.app.Application
import android.content.Context
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator_skt_api.config.SktConfigManager
import com.tuya.smart.android.hardware.bean.HgwBean
import com.tuya.smart.sdk.bean.BlueMeshBean
import com.tuya.smart.activator.core.kit.listener.ITyDeviceActiveListener
import com.tuya.smart.activator.search.result.plug.api.bean.TyDisplayActiveBean
import com.tuya.smart.android.ble.api.ScanDeviceBean

/** What a pairing needs: the home the devices go to, the network they join, the mode and how long to search (ms). */
class ActivatorBuilder {
    var homeId: Long = 0L
    var ssid: String? = null
        @JvmName("ssid") set
    var password: String? = null
        @JvmName("password") set
    var mode: ActivatorMode = ActivatorMode.EZ
    var timeout: Long = 0L
        @JvmName("timeout") set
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
    lateinit var listener: ITyDeviceActiveListener
        private set

    fun setContext(context: Context?) = apply { this.context = context }

    fun setScanDeviceTimeOut(scanDeviceTimeOut: Long) = apply { this.scanDeviceTimeOut = scanDeviceTimeOut }

    fun setToken(token: String?) = apply { this.token = token }

    fun setRegion(region: Region?) = apply { this.region = region }

    fun setActivatorModel(activatorModel: ActivatorModelEnum?) = apply { this.activatorModel = activatorModel }

    fun setListener(listener: ITyDeviceActiveListener) = apply { this.listener = listener }

    /** The listener, under the name the cellular activation calls it by. */
    fun activeListener() = listener

    /** The same, as the lightning activation calls it. */
    fun listener() = listener

    /** The search time and the pairing token, as the lightning activation reads them. */
    fun timeOut() = timeout

    fun token() = token

    /** The found devices to activate together (a lightning search's), each kept by the scan cache. */
    var scanDeviceBeans: List<TyActivatorScanDeviceBean>? = null

    fun scanDeviceBeans() = scanDeviceBeans

    /** The listener, as the SIG mesh activation reads it. */
    val deviceActiveListener get() = listener

    /** The SIG mesh devices found to activate together, each kept by the scan cache, and the mesh they join. */
    val meshSearchBeans: MutableList<TyActivatorScanDeviceBean> = mutableListOf()
    var blueMeshBean: BlueMeshBean? = null

    /** The device settings page's pairing (its view model's skt config): the device, its network, way, scanned device and gateway. */
    var application: Application? = null
        private set
    var sktConfig: SktConfigManager? = null
        private set
    var deviceId: String? = null
        private set
    var connectionType: String? = null
        private set
    var scanDevice: TyActivatorScanDeviceBean? = null
        private set
    var gateway: HgwBean? = null
        private set
    var connectMode: ActivatorMode? = null
        private set

    fun setApplication(application: Application?) = apply { this.application = application }

    fun setSktConfig(sktConfig: SktConfigManager?) = apply { this.sktConfig = sktConfig }

    fun setDeviceId(deviceId: String?) = apply { this.deviceId = deviceId }

    /** The home id as the settings page keeps it, a number in a string; none or no number is home 0. */
    fun setHomeId(homeId: String?) = apply { this.homeId = homeId?.toLongOrNull() ?: 0L }

    fun setSsid(ssid: String?) = apply { this.ssid = ssid }

    fun setConnectionType(connectionType: String?) = apply { this.connectionType = connectionType }

    fun setPassword(password: String?) = apply { this.password = password }

    fun setScanDevice(scanDevice: TyActivatorScanDeviceBean?) = apply { this.scanDevice = scanDevice }

    fun setGateway(gateway: HgwBean?) = apply { this.gateway = gateway }

    fun setTimeout(timeout: Long) = apply { this.timeout = timeout }

    fun setConnectMode(connectMode: ActivatorMode?) = apply { this.connectMode = connectMode }

    /** The code of a device activated by its code (a cellular device's, a virtual device's), else null. */
    var code: String? = null

    fun deviceCode() = code

    fun homeId() = homeId

    /** The found device a search result page activates, which the double scan must find again. */
    lateinit var displayBean: TyDisplayActiveBean

    /** The product key and uuid a link-mode device gives, else null. */
    var productKey: String? = null
    var uuid: String? = null

    fun uuid() = uuid

    /** The found device and the device id, as the multi-mode activations read them. */
    fun tyScanDeviceBean() = scanDevice

    val tyActivatorScanDeviceBean get() = scanDevice

    val devId get() = deviceId

    /** The BLE scan's bean of the found device (its kind, address, flag), taken from the scan cache. */
    var scanDeviceBean: ScanDeviceBean? = null
        @JvmName("scanDeviceBean") set

    fun setScanDeviceBean(scanDeviceBean: ScanDeviceBean?) = apply { this.scanDeviceBean = scanDeviceBean }

    fun scanDeviceBean() = scanDeviceBean
}
