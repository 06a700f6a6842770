/*
 * Maps an alarm handle-type string to a matching drawable icon and string label, over the same
 * four known types.
 */
package unnamed

import com.tuya.security.vas.ui.R

fun alarmHandleIcon(alarmType: StringResIds.AlarmType, handleType: String): Int {
    return when (handleType) {
        "fire" -> R.drawable.vas_handle_type_fire
        "lapse" -> R.drawable.vas_handle_type_lapse
        "burglar" -> R.drawable.vas_handle_type_burglary
        "robbery" -> R.drawable.vas_handle_type_robbery
        else -> R.drawable.vas_handle_type_other
    }
}

/**
 * Any string outside the four exact, case-sensitive matches gets the "other" label, which keeps it
 * in step with the icon fallback.
 */
fun alarmHandleLabel(alarmType: StringResIds.AlarmType, handleType: String): Int {
    return when (handleType) {
        "fire" -> R.string.hs_alarm_handle_type_fire
        "lapse" -> R.string.hs_alarm_handle_type_lapse
        "burglar" -> R.string.hs_alarm_handle_type_burglary
        "robbery" -> R.string.hs_alarm_handle_type_robbery
        else -> R.string.hs_alarm_handle_type_other
    }
}
