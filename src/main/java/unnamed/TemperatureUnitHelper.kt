/*
 * Maps a user's tempUnit code to a degree symbol and stores it in TemperatureUnitStore.
 */
package unnamed

import com.tuya.smart.android.user.bean.User

object TemperatureUnitHelper {
    // tempUnit 1 is Celsius, 2 is Fahrenheit
    fun showTempUnit(user: User?) {
        // A null user leaves the stored unit unchanged.
        if (user == null) return
        // Any code other than 1 or 2 stores nothing.
        if (user.tempUnit == 1) {
            TemperatureUnitStore.setUnit("℃")
        } else if (user.tempUnit == 2) {
            TemperatureUnitStore.setUnit("℉")
        }
    }
}
