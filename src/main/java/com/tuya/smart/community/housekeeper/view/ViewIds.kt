package com.tuya.smart.community.housekeeper.view

/** The housekeeper module's view ids, under the names its code reads them by. */
object ViewIds {
    @JvmField val rv_comment_label_list = R.id.rv_comment_label_list
}
