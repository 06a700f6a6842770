package com.tuya.smart.scene.model.constant

/**
 * How a scene's message reaches the resident. Only the phone notification is named by the pages;
 * the event log counts any other kind as a text message.
 */
enum class PushType {
    PUSH_TYPE_MOBILE
}
