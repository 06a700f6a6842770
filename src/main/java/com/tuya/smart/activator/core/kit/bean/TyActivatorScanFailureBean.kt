package com.tuya.smart.activator.core.kit.bean

import java.io.Serializable

/** Why a pairing scan failed, as the scan reports it. */
class TyActivatorScanFailureBean : Serializable
