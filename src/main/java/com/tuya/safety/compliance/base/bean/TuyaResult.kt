package com.tuya.safety.compliance.base.bean

/** The outcome of a compliance request: its data, or the cloud's error code and message. */
sealed class TuyaResult<out T> {
    class Success<out T>(val data: T) : TuyaResult<T>()

    class Failure(val code: String?, val error: String?) : TuyaResult<Nothing>()
}

/** The failure given when no compliance plugin is there to ask. */
fun getCommonErrorResult(): TuyaResult.Failure = TuyaResult.Failure("-1", "compliance plugin missing")
