package com.tuya.smart.device.list.api

/** Told when the device list scrolls too fast for its images to load, and when it slows again. */
interface ScrollSpeedListener {
    fun resumeImageLoading()

    fun pauseImageLoading()
}
