/*
 * Carries whether clearing face information succeeded, defaulting to false, plus an optional
 * message.
 */
package com.community.face.skt.impl.bean

class ClearFaceInfoResult(
    val success: Boolean = false,
    val msg: String? = null
)
