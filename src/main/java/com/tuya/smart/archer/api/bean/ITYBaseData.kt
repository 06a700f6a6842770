package com.tuya.smart.archer.api.bean

/** A row of the archer list: the title and subtitle its holder shows. */
interface ITYBaseData {
    val title: String?
    val subTitle: String?
}
