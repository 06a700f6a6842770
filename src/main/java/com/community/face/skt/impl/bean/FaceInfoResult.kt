/*
 * Carries an optional face image string and an optional upload value, both null by default.
 */
package com.community.face.skt.impl.bean

class FaceInfoResult(
    val faceImg: String? = null,
    val upload: Int? = null
)
