package com.tuya.smart.homepage.repo.api

import unnamed.BaseService

/** The home page's repository: the homes' devices as the device list hears of them. */
abstract class AbsHomeRepoService : BaseService() {
    abstract fun getHomeDeviceCoreProxy(): IHomeDeviceCoreProxy
}
