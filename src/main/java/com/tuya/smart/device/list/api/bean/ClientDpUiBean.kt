package com.tuya.smart.device.list.api.bean

/** A function (data point) of a card that the resident taps. */
class ClientDpUiBean {
    var parentId: String? = null
    var dpId: String? = null
}
