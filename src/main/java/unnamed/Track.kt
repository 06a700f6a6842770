package unnamed

import com.tuya.smart.android.common.utils.L

/** Notes a tracked event (no analytics service here: the log keeps it). */
object Track {
    @JvmStatic
    fun event(eventId: String) {
        L.d("Track", eventId)
    }

    @JvmStatic
    fun eventWithParams(eventId: String, params: Map<String, String>) {
        L.d("Track", "$eventId $params")
    }
}
