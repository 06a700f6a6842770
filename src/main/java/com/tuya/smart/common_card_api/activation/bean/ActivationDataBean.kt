package com.tuya.smart.common_card_api.activation.bean

import com.tuya.smart.sdk.bean.DeviceBean

/** The devices the activation tip tells of. */
data class ActivationDataBean(val data: List<DeviceBean>)
