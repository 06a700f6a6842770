package com.tuya.smart.device.list.api.bean

/** A function (data point) of a card that the resident taps: its name and its value as the device reported it. */
class ClientDpUiBean : java.io.Serializable {
    var parentId: String? = null
    var id: String = ""
    var name: String? = null
    var status: String? = null
    var iconFontContent: String? = null
    var iconFontContentCode: String? = null
    /** The colours of the function's name and value, and of its icon ("#RRGGBB"), where a list draws them. */
    var nameColor: Int = 0
    var statusColor: Int = 0
    var iconColor: String? = null
    /** Whether the data point is an on/off one. */
    var isBoolDp: Boolean = false
}
