package com.tuya.smart.camera.audiomanager.network.bean

/**
 * Where a voice clip is uploaded: the address to PUT it to with its headers, the key it is stored
 * under in the bucket, and the key it is encrypted with.
 */
class AudioUrlGetBean {
    var url: String = ""
    var headers: Map<String, String> = HashMap()
    var bucket: String = ""
    var key: String = ""
    var localKey: String = ""
}
