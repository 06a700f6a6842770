package com.tuya.smart.activator.core.kit.bean

import java.io.Serializable

/** A device a pairing scan found (a search started from a network has none). */
class TyActivatorScanDeviceBean : Serializable
