/*
 * Failure that keeps its code private and exposes only the message.
 */
package com.tuya.component.base.skt

class FailureImpl(private val code: String?, override val message: String?) : Failure
