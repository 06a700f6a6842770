/*
 * Throws UnsupportedOperationException, using the lazily built message only when one is given.
 */
package com.tuya.retrofitx.core.utils

internal fun fail(message: (() -> String)? = null): Nothing {
    if (message != null) throw UnsupportedOperationException(message())
    else throw UnsupportedOperationException()
}
