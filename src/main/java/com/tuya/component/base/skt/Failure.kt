/*
 * Error value with an optional message; the companion's create returns a FailureImpl.
 */
package com.tuya.component.base.skt

interface Failure {

    val message: String?

    companion object Factory {
        fun create(code: String?, message: String?): Failure {
            return FailureImpl(code, message)
        }
    }
}
