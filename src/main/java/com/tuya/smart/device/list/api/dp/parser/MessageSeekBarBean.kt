package com.tuya.smart.device.list.api.dp.parser

import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean

/** A seek bar page whose value the translator says. */
class MessageSeekBarBean(val translator: MessageTranslator?) : ContentTypeSeekBarBean()
