/*
 * Writes debug lines under the device list's log tag, and finds the activity that a context wraps.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.tuya.smart.android.common.utils.L

/** The device list's log, and the activity behind a context. */
object DeviceLogger {
    @JvmStatic
    fun d(message: String) {
        L.d("DeviceList", message)
    }

    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        // Walks down the baseContext chain; a chain that reaches a context that is not a wrapper
        // gives null.
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
}
