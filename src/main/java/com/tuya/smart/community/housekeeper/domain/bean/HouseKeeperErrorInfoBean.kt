package com.tuya.smart.community.housekeeper.domain.bean

/** A housekeeper request's failure as the cloud gave it. */
class HouseKeeperErrorInfoBean(val errorCode: String?, val errorMsg: String?)
