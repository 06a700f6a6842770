package com.tuya.smart.device.list.api.bean

/** A function (data point) of a card that the resident taps: its name and its value as the device reported it. */
class ClientDpUiBean : java.io.Serializable {
    var parentId: String? = null
    var id: String = ""
    var name: String? = null
    var status: String? = null
    var iconFontContent: String? = null
    var iconFontContentCode: String? = null
}
