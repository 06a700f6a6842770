/*
 * Answers the entrance query: present or absent, or an error.
 */
package com.tuya.smart.homearmed.protection.api.listener

/** The security service's answer. */
interface OnResultCallbackListener {
    fun onSuccess(entrance: Boolean)

    fun onError(errorCode: String?, errorMessage: String?)
}
