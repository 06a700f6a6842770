package com.tuya.smart.community.housekeeper.domain.bean

/** An evaluation the cloud took. */
class HouseKeeperPostCommentResp {
    var commentId: String? = null
}
