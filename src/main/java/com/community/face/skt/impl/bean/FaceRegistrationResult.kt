/*
 * Holds a registration outcome as an integer pass value, zero by default, plus an optional failure
 * reason.
 */
package com.community.face.skt.impl.bean

class FaceRegistrationResult(
    val pass : Int = 0,
    val failReason : String? = null
)
