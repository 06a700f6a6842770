/*
 * Maps an industry's numeric online type to the string resource id of its trade label.
 */
package unnamed

import com.tuya.security.vas.ui.R

object IndustryLabels {
    /**
     * Only onlineType picks the result. Codes 1 to 15 each map to their own string, for example 4
     * to the food trade label. Any other value, such as 0, 16 or a negative number, returns the
     * other-industries label.
     */
    @JvmStatic
    fun getIndustryLabel(type: Industry.IndustryType, onlineType: Int): Int {
        return when (onlineType) {
            1 -> R.string.hs_location_trade_cigarette
            2 -> R.string.hs_location_trade_clothing
            3 -> R.string.hs_location_trade_medicine
            4 -> R.string.hs_location_trade_food
            5 -> R.string.hs_location_trade_infant
            6 -> R.string.hs_location_trade_hairdressing
            7 -> R.string.hs_location_trade_spinning
            8 -> R.string.hs_location_trade_automobile
            9 -> R.string.hs_location_trade_hardware
            10 -> R.string.hs_location_trade_warehouse
            11 -> R.string.hs_location_trade_appliancehutch
            12 -> R.string.hs_location_trade_agriculture
            13 -> R.string.hs_location_trade_stationary
            14 -> R.string.hs_location_trade_process
            15 -> R.string.hs_location_trade_officeindustry
            else -> R.string.hs_location_trade_otherindustries
        }
    }
}
