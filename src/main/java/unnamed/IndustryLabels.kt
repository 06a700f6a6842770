package unnamed

import com.tuya.security.vas.ui.StringIds

object IndustryLabels {
    @JvmStatic
    fun getIndustryLabel(type: Industry.IndustryType, onlineType: Int): Int {
        return when (onlineType) {
            1 -> StringIds.hs_location_trade_cigarette
            2 -> StringIds.hs_location_trade_clothing
            3 -> StringIds.hs_location_trade_medicine
            4 -> StringIds.hs_location_trade_food
            5 -> StringIds.hs_location_trade_infant
            6 -> StringIds.hs_location_trade_hairdressing
            7 -> StringIds.hs_location_trade_spinning
            8 -> StringIds.hs_location_trade_automobile
            9 -> StringIds.hs_location_trade_hardware
            10 -> StringIds.hs_location_trade_warehouse
            11 -> StringIds.hs_location_trade_appliancehutch
            12 -> StringIds.hs_location_trade_agriculture
            13 -> StringIds.hs_location_trade_stationary
            14 -> StringIds.hs_location_trade_process
            15 -> StringIds.hs_location_trade_officeindustry
            else -> StringIds.hs_location_trade_otherindustries
        }
    }
}
