package com.tuya.smart.camera.audiomanager.show.bean

/**
 * The voice clips of a device's function code.
 */
class AudioListBean {
    var list: List<Audio> = ArrayList()

    class Audio {
        var id: Long = 0
        var name: String = ""
        var url: String = ""
        var key: String = ""
        var duration: Long = 0
        var size: Long = 0
    }
}
