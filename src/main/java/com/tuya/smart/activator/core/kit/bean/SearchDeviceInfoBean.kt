package com.tuya.smart.activator.core.kit.bean

import java.io.Serializable

/** What a gateway or lightning search found of a device, kept by the scan cache under the device's unique id. */
class SearchDeviceInfoBean : Serializable
