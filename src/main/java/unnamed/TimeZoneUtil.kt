/*
 * Derives a "+HH:MM" style offset string from the default time zone's current offset, falling back
 * to "+08:00".
 */
package unnamed

import android.text.TextUtils
import java.util.Locale
import java.util.TimeZone

object TimeZoneUtil {

    fun getTimeZoneOffset(): String? {
        val timeZone = TimeZone.getDefault()
        var timeZoneOffset = "+08:00"
        if (null != timeZone) {
            val offsetMinutes = timeZone.getOffset(System.currentTimeMillis()) / 60000
            val displayName = String.format(
                Locale.US, "GMT%s%02d:%02d", if (offsetMinutes < 0) "-" else "+",
                Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60
            )
            if (!TextUtils.isEmpty(displayName)) {
                // Takes everything from the first '+', or if there is none from the first '-'; a
                // name without either keeps the fallback.
                var startIndex = displayName.indexOf("+")
                if (startIndex == -1) {
                    startIndex = displayName.indexOf("-")
                }
                if (startIndex != -1) {
                    timeZoneOffset = displayName.substring(startIndex)
                }
                // For example, a display name of "GMT+0530" gives "+0530", which becomes "+05:30".
                if (!timeZoneOffset.contains(":")) {
                    val firstPart = timeZoneOffset.substring(0, 3)
                    val lastPart = timeZoneOffset.substring(3)
                    timeZoneOffset = "$firstPart:$lastPart"
                }
            }
        }

        return timeZoneOffset
    }
}
