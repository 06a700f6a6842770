package com.tuya.safety.compliance.base.api

/** Told once whether a compliance request answered yes or no, or why it failed. */
interface IBoolResultCallback {
    fun onError(code: String?, error: String?)

    fun onSuccess(t: Boolean)
}
