package com.tuya.smart.community.housekeeper.domain.bean

/**
 * A housekeeper serving the resident's house: who, the services, the share of praise among the
 * evaluations, whether the resident evaluated them today, and the labels residents gave.
 */
class HouseKeeperBean {
    var houseKeeperId: String? = null
    var name: String? = null
    var photoUrl: String? = null
    var phone: String? = null
    var serviceTypes: ArrayList<String> = ArrayList()
    var favorableRate: Int = 0
    var evaluateCount: Int = 0
    var hasEvaluate: Boolean = false
    var labelList: ArrayList<HouseKeeperCommentLabel> = ArrayList()
}
