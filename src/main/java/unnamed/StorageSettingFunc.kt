/*
 * Describes the recording-settings entry for a camera. It is a DevFunc whose support flag is
 * whatever was passed to the constructor. A static check lets callers compute that flag from
 * storage support and the record_switch data point.
 */
package unnamed

import com.tuya.smart.camera.base.func.DevFunc
import com.tuya.smart.camera.base.utils.DeviceInfoUtils
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager
import com.tuya.smart.ipc.camera.ui.R
class StorageSettingFunc(
    funcId: Int,
    private val enabled: Boolean
) : DevFunc(funcId) {
    companion object {
        @JvmStatic
        fun isRecordSupported(
            productId: String?,
            mqttManager: ITuyaMqttCameraDeviceManager?,
            webManager: ITuyaMqttCameraDeviceManager?
        ): Boolean {
            // Without the first manager nothing can be checked, so recording counts as
            // unsupported.
            mqttManager ?: return false
            val mqttSupported = DeviceStorageSupport.isSupported(mqttManager)
            // Sub-devices take their support flag from the second manager when one is given
            val supportsRecord = if (webManager != null && DeviceInfoUtils.isSubDevice(productId)) {
                SubDeviceStorageSupport.isSupported(webManager)
            } else {
                mqttSupported
            }
            // record_switch is always queried on the first manager, even for sub-devices. For
            // example, a sub-device whose second manager reports storage support, but whose first
            // manager lacks record_switch, returns false.
            val recordSwitchSupported = mqttManager.querySupportByDPCode("record_switch")
            return supportsRecord && recordSwitchSupported
        }
    }

    override fun getNameResId(): Int = R.string.ipc_record_setting

    override fun isSupport(): Boolean {
        // Returns the constructor flag as given, with no device query here.
        return enabled
    }

    override fun dynamicTypeName(): String = "cameraSetting_storageCfgItem"
}
