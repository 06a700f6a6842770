package com.tuya.smart.community.housekeeper.view

/** The housekeeper module's strings, under the names its code reads them by. */
object StringIds {
    @JvmField val ty_house_keeper_all_tags = R.string.ty_house_keeper_all_tags
}
