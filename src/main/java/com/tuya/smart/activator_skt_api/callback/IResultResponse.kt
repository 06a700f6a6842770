/*
 * A cloud request's answer: onSuccess with the bean, which may be null, or onError with a code and
 * a message.
 */
package com.tuya.smart.activator_skt_api.callback

interface IResultResponse<T> {
    fun onSuccess(bean: T?)

    fun onError(errorCode: String?, errorMsg: String?)
}
