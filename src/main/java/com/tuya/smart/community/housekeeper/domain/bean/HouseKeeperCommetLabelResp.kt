package com.tuya.smart.community.housekeeper.domain.bean

/** The labels an evaluation can carry: those of praise and those of criticism. */
class HouseKeeperCommetLabelResp {
    var praiseList: ArrayList<HouseKeeperCommentLabel> = ArrayList()
    var criticismList: ArrayList<HouseKeeperCommentLabel> = ArrayList()
}
