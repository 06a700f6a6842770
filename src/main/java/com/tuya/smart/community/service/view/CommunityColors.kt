package com.tuya.smart.community.service.view

/** The service page's colours, under the names its code reads them by. */
object CommunityColors {
    @JvmField val black = R.color.black
}
