package com.tuya.smart.ipc.messagecenter.bean

/**
 * One MJPEG video of the message centre, as the MJPEG contract's model plays, saves and lists it.
 */
class MJPEGInfoItemBean
