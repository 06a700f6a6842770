package com.tuya.smart.common_card_api.activation

/** Told what the resident does with the activation tip: the activation page answered, or the tip was closed. */
interface IActivationViewCallback {
    fun onResponse()
    fun onClose()
}
