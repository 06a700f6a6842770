package unnamed

import com.tuya.smart.android.common.utils.L

/** Notes a tracked event of the device list (no analytics service here: the log keeps it). */
object EventTracker {
    @JvmStatic
    fun track(eventId: String) {
        L.d("Track", eventId)
    }
}
