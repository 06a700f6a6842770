package com.tuya.smart.device.list.api.bean.ui

/** An item of the device list (a card, the empty state): the list's delegates tell theirs by its class. */
interface IHomeUIItem
