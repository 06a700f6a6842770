package com.tuya.smart.device.list.api.data

/** Also hears when the home's devices could not be loaded. */
interface OnDeviceDataReadyCallbackWithError : OnDeviceDataReadyCallback {
    fun onError(errorCode: String?, errorMsg: String?)
}
