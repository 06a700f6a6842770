package com.tuya.smart.community.housekeeper.view.listener

/** Told to load the housekeeper again, after an evaluation or when the housekeeper is gone. */
interface HouseKeeperInfoMissRefreshListener {
    fun refresh()
}
