package com.tuya.smart.activator.network.request.api.bean

/** A product's pairing guide: its steps. */
data class TyPidGuideInfoBean(val guideInfo: List<Any> = emptyList())
