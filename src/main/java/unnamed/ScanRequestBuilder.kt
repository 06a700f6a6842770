package unnamed

import android.app.Activity
import com.tuya.smart.android.ble.api.ScanType

/** A scan the search page asks for: the pairing ways to scan for, the radio's scan kinds and how long (ms). */
class ScanRequestBuilder {
    var activity: Activity? = null
    var activatorTypes: List<ActivatorType> = emptyList()
    var scannerTypes: List<ScanType> = emptyList()
    var timeout: Long = 0L
}
