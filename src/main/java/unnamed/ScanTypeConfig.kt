/*
 * Supplies the bluetooth scan types used for device discovery; getScanTypes returns a new list of
 * four types on each call.
 */
package unnamed

import com.tuya.smart.activator.ui.kit.R
import com.tuya.smart.android.ble.api.ScanType

private val wifiFreqIcons = arrayOf(
    R.drawable.config_wifi_wifi_freq1,
    R.drawable.config_wifi_wifi_freq2,
    R.drawable.config_wifi_wifi_freq3,
    R.drawable.config_wifi_wifi_freq4
)

fun getScanTypes(): List<ScanType> {
    val defaultScanTypes = arrayListOf(
        ScanType.MESH,
        ScanType.SIG_MESH,
        ScanType.SINGLE,
        ScanType.TY_BEACON
    )
    return defaultScanTypes
}
