/*
 * Keeps the inputs for pairing a device in an AndroidViewModel, so they outlive configuration
 * changes, and turns them into request builders. These inputs are the device, home, network
 * credentials, connection type, scanned device, gateway and connect mode. Callers fill the fields
 * through the setters first, then call buildActivatorConfig or buildSktConfig, which read the
 * fields at the moment of the call. findModeByType turns an integer type into an ActivatorMode.
 * The last two methods give fixed lists for the UI.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.search.result.R
import com.tuya.smart.activator.search.result.ui.view.StepGroup
import com.tuya.smart.activator_skt_api.config.SktConfigManager
import com.tuya.smart.android.hardware.bean.HgwBean

class DeviceConfigViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Used as the log tag when findModeByType meets an unknown type.
     */
    private val tag: String? = DeviceConfigViewModel::class.java.simpleName
    /**
     * Only setConnectMode writes this, and buildSktConfig passes it on as is, so it stays null
     * there unless set first.
     */
    private var connectMode: ActivatorMode? = null

    private var deviceId: String? = null
    private var homeId: String? = null
    private var ssid: String? = null
    private var password: String? = null
    private var connectionType: String? = null
    private var scanDevice: TyActivatorScanDeviceBean? = null
    private var gateway: HgwBean? = null

    companion object

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    fun setHomeId(homeId: String?) {
        this.homeId = homeId
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun setConnectionType(connectionType: String?) {
        this.connectionType = connectionType
    }

    fun setSsid(ssid: String?) {
        this.ssid = ssid
    }

    fun getSsid(): String? {
        return ssid
    }

    fun getDeviceId(): String? {
        return deviceId
    }

    fun getHomeId(): String? {
        return homeId
    }

    fun getPassword(): String? {
        return password
    }

    fun getConnectionType(): String? {
        return connectionType
    }

    fun setScanDevice(scanDevice: TyActivatorScanDeviceBean?) {
        this.scanDevice = scanDevice
    }

    fun getGateway(): HgwBean? {
        return gateway
    }

    fun setGateway(gateway: HgwBean?) {
        this.gateway = gateway
    }

    fun getScanDevice(): TyActivatorScanDeviceBean? {
        return scanDevice
    }

    /**
     * Maps each ActivatorMode2 type value to the matching ActivatorMode. Most names match, but
     * QRCODE maps to QR.
     */
    fun findModeByType(type: Int): ActivatorMode? {
        when (type) {
            ActivatorMode2.AP.type ->
                return ActivatorMode.AP

            ActivatorMode2.QC.type ->
                return ActivatorMode.QC

            ActivatorMode2.NB.type ->
                return ActivatorMode.NB

            ActivatorMode2.GPRS.type ->
                return ActivatorMode.GPRS

            ActivatorMode2.QRCODE.type ->
                return ActivatorMode.QR
            ActivatorMode2.QC_NO_WIFI.type -> {
                return ActivatorMode.QC_NO_WIFI
            }
            ActivatorMode2.BT_QRCODE.type ->
                return ActivatorMode.BT_QRCODE

            else -> {
                // A type that matches none of the seven branches is logged and gives null, so
                // callers must handle a null mode.
                Logger.log("mode:{${type}} not match type", tag)
                return null
            }

        }
    }

    /**
     * deviceId, password and ssid are passed only when non-null, so the builder keeps its own
     * values for missing ones. homeId is always passed, even when null.
     */
    fun buildActivatorConfig(): ScanRequestBuilder {
        var builder = ScanRequestBuilder()
        deviceId?.let {
            builder.setDeviceId(it)
        }
        builder.setHomeId(homeId)
        password?.let {
            builder.setPassword(it)
        }
        ssid?.let {
            builder.setSsid(it)
        }
        val app: Application = getApplication()
        builder.setApplication(app)
        // 2 * 60 * 1000 evaluates to 120000; buildSktConfig passes 120 to its own builder.
        builder.setTimeout(2 * 60 * 1000L)
        return builder
    }

    /**
     * Unlike buildActivatorConfig, this passes every field straight through, nulls included, along
     * with the current connect mode.
     */
    fun buildSktConfig(): ActivatorBuilder {
        var builder = ActivatorBuilder()
        builder.setApplication(getApplication<Application>())
        builder.setSktConfig(SktConfigManager.getInstance())
        builder.setDeviceId(deviceId)
        builder.setHomeId(homeId)
        builder.setSsid(ssid)
        builder.setConnectionType(connectionType)
        builder.setPassword(password)

        builder.setScanDevice(scanDevice);
        builder.setGateway(gateway);
        builder.setTimeout(120)
        builder.setConnectMode(connectMode);
        return builder
    }

    fun getConnectMode(): ActivatorMode? {
        return connectMode
    }

    fun setConnectMode(connectMode: ActivatorMode?) {
        this.connectMode = connectMode
    }

    /**
     * Builds a new list on each call, so a caller that changes it does not affect later calls.
     */
    fun getSupportedModes(): List<ActivatorMode> {
        return arrayListOf(
                ActivatorMode.EZ,
                ActivatorMode.BLE_WIFI,
                ActivatorMode.MULT_MODE,
                ActivatorMode.BLE_WIFI_BLE_FIRST,
                ActivatorMode.BLE_CAT1)
    }

    /**
     * Returns three steps in display order, as a new mutable list on each call.
     */
    fun getProgressSteps(): MutableList<StepGroup.c> {
        return arrayListOf<StepGroup.c>(
                StepGroup.c(R.drawable.config_progress_step1, R.string.config_progress_step1),
                StepGroup.c(R.drawable.config_progress_step2, R.string.config_progress_step2),
                StepGroup.c(R.drawable.config_progress_step3, R.string.config_progress_step3),
        )
    }
}
