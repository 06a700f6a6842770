package com.tuya.smart.community.housekeeper.view

/** The housekeeper module's layouts, under the names its code reads them by. */
object LayoutIds {
    @JvmField val item_house_keeper_comment_tag_good = R.layout.item_house_keeper_comment_tag_good
    @JvmField val item_house_keeper_comment_tag_bad = R.layout.item_house_keeper_comment_tag_bad
    @JvmField val activity_house_keeper_all_label = R.layout.activity_house_keeper_all_label
}
